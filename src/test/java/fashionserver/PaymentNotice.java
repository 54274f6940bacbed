package fashionserver;

import fashionserver.Store.Order;
import fashionserver.Store.Payment;

import java.util.ArrayList;
import java.util.List;

/** For tests only: what the payment provider's notice would do on the stand-in server. */
public final class PaymentNotice {

    private PaymentNotice() {
    }

    /**
     * tradeNo is a payment's number or an order's code. TRADE_SUCCESS marks its unpaid orders
     * paid, WAIT_BUYER_PAY marks them waiting for payment.
     */
    public static void send(StubServer server, String tradeNo, String status) {
        Store st = server.store;
        synchronized (st) {
            Payment p = st.payments.get(tradeNo);
            List<Order> orders = new ArrayList<>(p == null ? new ArrayList<>() : p.orders);
            for (Order o : st.orders.values()) if (o.code.equals(tradeNo)) orders.add(o);
            for (Order o : orders) {
                int s = Store.status(o);
                if ("TRADE_SUCCESS".equals(status) && (s == 0 || s == 2)) st.paid(o, Store.now(), true);
                else if ("WAIT_BUYER_PAY".equals(status) && s == 0) for (Store.Line l : o.lines) l.status = 2;
            }
        }
    }
}
