/*
 * Bottom dialog that collects a text comment and hands it to a CommentCallback. The constructor
 * passes the layout to the base dialog. initView looks up the submit button, text field and close
 * icon, and bindListener wires them, so it depends on those fields already being set.
 */
package com.bratenix.fashionshopping.view.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.interfaces.CommentCallback;
import com.bratenix.fashionshopping.widget.BaseBottomDialog;

public class CommentDialog extends BaseBottomDialog {
    private final CommentCallback commentCallback;
    private Button commitComment;
    private EditText commentContent;
    private ImageView popClose;

    public CommentDialog(Context context, CommentCallback commentCallback) {
        super(context, R.layout.dialog_comment);
        this.commentCallback = commentCallback;
    }


    @Override
    protected void initView() {
        commitComment = findViewById(R.id.commit_comment);
        commentContent = findViewById(R.id.comment_content);
        popClose = findViewById(R.id.pop_close);

    }

    @Override
    protected void bindListener() {
        popClose.setOnClickListener(view -> {
            dismiss();
        });
        commitComment.setOnClickListener(view -> {
            // Only non-empty text reaches commit, and the dialog does not dismiss itself
            // afterwards. Empty text sends a prompt string through showMessage instead.
            if (commentContent.getText() != null && commentContent.getText().length() > 0) {
                commentCallback.commit(commentContent.getText().toString());
            } else {
                commentCallback.showMessage("请输入评价内容");
            }
        });
    }


}
