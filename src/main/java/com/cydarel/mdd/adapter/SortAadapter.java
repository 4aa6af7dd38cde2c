/*
 * Feeds brand names from a list of DatakanBanModel items to a list widget, drawing each row as
 * small black text on white. getItem and getCount read the supplied list directly, so the
 * ArrayAdapter's own item storage, left empty by the constructor, is not used.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydarel.mdd.mymodel.DatakanBanModel;

import java.util.ArrayList;

public class SortAadapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private int res;
    private String[] strs = {"代理", "门店"};
    private ArrayList<DatakanBanModel> productCategorylist;

    public SortAadapter(Context context, int resource, ArrayList<DatakanBanModel> list) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        res = resource;
        productCategorylist = list;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled row when one is given and inflates the layout only otherwise.
            convertView = inflater.inflate(res, null);
        }

        // The layout given as resource must contain a TextView with id android.R.id.text1, or tv
        // is null.
        TextView tv = convertView.findViewById(android.R.id.text1);
        tv.setText(getItem(position));
        tv.setTextColor(Color.BLACK);//修改spinner选中后字体颜色，注意textview要找对
        // The single-argument setTextSize uses sp units.
        tv.setTextSize(10);
        convertView.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public String getItem(int position) {
        String brand = productCategorylist.get(position).getBrandName();
        return brand;
    }

    @Override
    public int getCount() {
        return productCategorylist.size();
    }
}
