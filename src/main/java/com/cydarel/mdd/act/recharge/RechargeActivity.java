/*
 * Shows a recharge form, validates the amount and passes the amount and remarks on to
 * PaymentActivity. A TextWatcher on the remarks box keeps a live "n/200" counter and saves the
 * remark text while it stays within 200 characters. onAllClick checks that the amount is
 * non-empty, numeric and at least 0.01, and on failure shows a toast and stays on the page. The
 * same handler also covers back, the service card and the recharge record screen.
 */
package com.cydarel.mdd.act.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.view.EditTextWithScrollView;

/* 充值界面 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rechargeamount_edit)
    EditText rechargeAmoEdit;
    @BindView(R.id.remarks_edit)
    EditTextWithScrollView remarksEdit;
    @BindView(R.id.remarksnum_txt)
    TextView remarksNumTxt;
    @BindView(R.id.rechargebtn_lin)
    LinearLayout rechargeBtnLin;
    @BindView(R.id.record_txt)
    TextView record_txt;
    @BindView(R.id.kefu_card)
    CardView kefuCard;

    /**
     * Read from the amount box on each recharge click and passed on as typed, not as the parsed
     * number.
     */
    private String amount;//充值金额
    /**
     * Null until the remarks box first changes; after that it holds the last text of at most 200
     * characters.
     */
    private String remarks;//备注信息
    private static final String TAG = "RechargeActivity--------";

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("充值");
        // viTitle is passed to the base class's status bar setup.
        StautsBar(viTitle);

        findByid();
    }


    private void findByid() {

        TextChange textWatcher = new TextChange();
        // Only the remarks box is watched; the amount box is read only when the recharge button is
        // clicked.
        remarksEdit.addTextChangedListener(textWatcher);//添加文本改变监听器

    }

    class TextChange implements TextWatcher {

        /**
         * 编辑框内容改变之前会执行该方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
        }

        /**
         * 编辑框内容改变的时候会执行该方法
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
        }

        /**
         * 方法来告诉你，你已经改变了数据 Editable里面的数据
         */
        @Override
        public void afterTextChanged(Editable editable) {
            Log.d(TAG, "afterTextChanged: " + editable);
            // Text over 200 characters updates neither the counter nor remarks. If 201 characters
            // are pasted, the counter keeps its earlier value and remarks keeps the earlier text,
            // so the extra text is never sent.
            if (editable.length() <= 200) {
                remarksNumTxt.setText(editable.length() + "/200");
                remarks = editable.toString();
            } else {
                showtoas("最长可输入200字");
            }
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.iv_back, R.id.rechargebtn_lin, R.id.record_txt,R.id.kefu_card})
    @Override
    public void onAllClick(View v) {
        // The base class handler runs first, before this activity handles its own ids.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.kefu_card:
                startActivity(new Intent(RechargeActivity.this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rechargebtn_lin:
                // Taken fresh on each click, so edits made after an earlier failed attempt are
                // picked up.
                amount = rechargeAmoEdit.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showtoas("请输入充值金额");
                    return;
                }
                // Worked number: "0.01" parses to 0.01f, which equals the 0.01f minimum, so it
                // passes. "0.009" is rejected.
                float amountValue;
                try {
                    amountValue = Float.parseFloat(amount);
                } catch (NumberFormatException e) {
                    showtoas("请输入充值金额");
                    return;
                }
                if (amountValue < 0.01f) {
                    showtoas("充值金额不能低于0.01元");
                    return;
                }

                Intent intent = new Intent(RechargeActivity.this, PaymentActivity.class);
                // The original string is sent instead of amountValue, so the next screen sees
                // exactly what was typed, such as "10.50".
                intent.putExtra("amount", amount);
                // Can be null if the remarks box was never edited.
                intent.putExtra("remarks", remarks);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.record_txt:
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            default:
                break;
        }
    }
}
