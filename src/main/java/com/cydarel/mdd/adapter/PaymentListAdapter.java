/*
 * Supplies rows to an adapter-based list widget from two parallel arrays: icon_name gives each
 * label and icon_img the drawable at the same index. getView inflates a row only when no recycled
 * one is passed in. It stores a ViewHolder in the row's tag so that a reused row skips the
 * findViewById lookups.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarel.mdd.R;

public class PaymentListAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater inflater;
    private String [] icon_name;
    private int[] icon_img;

    public PaymentListAdapter(Context context, String [] icon_name, int[] icon_img) {
        this.mContext = context;
        this.icon_name = icon_name;
        this.icon_img = icon_img;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows icon_name alone; icon_img must be at least as long, or positions past
        // its end throw in getView.
        return icon_name.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself instead of a data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.payment_list_itme, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_pay_text);
            holder.lv_pay_iocn = convertView.findViewById(R.id.lv_pay_iocn);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row already carries its holder from the first inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lv_pay_iocn.setImageResource(icon_img[position]);
        holder.textView.setText(icon_name[position]);

        return convertView;
    }

    class ViewHolder
    {
        private TextView textView;
        private ImageView lv_pay_iocn;
    }
}
