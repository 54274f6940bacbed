package fashionserver;

import fashionserver.Store.Order;

/** For tests only: what the payment provider's notice would do on the stand-in server. */
public final class PaymentNotice {

    private PaymentNotice() {
    }

    /**
     * The notice for the unpaid order with this code: TRADE_SUCCESS marks it paid, WAIT_BUYER_PAY
     * marks it waiting for the payment to be confirmed.
     */
    public static void send(StubServer server, String orderCode, String status) {
        Store st = server.store;
        synchronized (st) {
            for (Order o : st.orders.values()) {
                if (!o.code.equals(orderCode) || Store.status(o) != 0) continue;
                if ("TRADE_SUCCESS".equals(status)) st.paid(o, Store.now(), true);
                else if ("WAIT_BUYER_PAY".equals(status)) for (Store.Line l : o.lines) l.status = 2;
            }
        }
    }
}
