package com.cydarel.mdd.pointSelection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.CitySelect.widget.WrapHeightGridView;
import com.cydarel.mdd.mymodel.AddressDaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The city list of CitySelectionActivity: row 0 is the grid of cities used before, row 1 the grid
 * of hot cities, then every city with a letter header where its index letter changes. Rows are
 * built in code.
 */
public class CityListAdapter extends BaseAdapter {
    private static final int TYPE_USED = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    private final Context mContext;
    private final List<String> mAreaNames = new ArrayList<>();
    private final List<String> mAreaLetters = new ArrayList<>();
    private final List<String> mUsedNames = new ArrayList<>();
    private final List<String> mHotNames = new ArrayList<>();
    private final Map<String, Integer> mLetterIndexes = new HashMap<>();
    private OnCityClickListener onCityClickListener;
    private OnCityUseClickListener onCityUseClickListener;
    private Transliterator mTransliterator;

    public CityListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AddressDaseModel.AreaListBean> areaList, List<AddressDaseModel.UseListBean> useList,
                        List<AddressDaseModel.HotListBean> hotList) {
        mAreaNames.clear();
        mAreaLetters.clear();
        mUsedNames.clear();
        mHotNames.clear();
        mLetterIndexes.clear();
        if (areaList != null) {
            for (AddressDaseModel.AreaListBean bean : areaList) {
                String name = bean.getAreaName() == null ? "" : bean.getAreaName();
                String letter = letterOf(name);
                if (!mLetterIndexes.containsKey(letter)) {
                    mLetterIndexes.put(letter, mAreaNames.size() + 2);
                }
                mAreaNames.add(name);
                mAreaLetters.add(letter);
            }
        }
        if (useList != null) {
            for (AddressDaseModel.UseListBean bean : useList) {
                mUsedNames.add(bean.getAreaName());
            }
        }
        if (hotList != null) {
            for (AddressDaseModel.HotListBean bean : hotList) {
                mHotNames.add(bean.getAreaName());
            }
        }
    }

    /**
     * List position for a SideLetterBar letter, or -1 when no city starts with it.
     */
    public int getLetterPosition(String letter) {
        if ("常用".equals(letter)) {
            return 0;
        }
        if ("热门".equals(letter)) {
            return 1;
        }
        Integer position = mLetterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public void setOnCityUseClickListener(OnCityUseClickListener listener) {
        this.onCityUseClickListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position < 2 ? position : TYPE_CITY;
    }

    @Override
    public int getCount() {
        return mAreaNames.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return position < 2 ? null : mAreaNames.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_USED) {
            return gridSection("常用城市", mUsedNames, true);
        }
        if (type == TYPE_HOT) {
            return gridSection("热门城市", mHotNames, false);
        }
        int index = position - 2;
        final String name = mAreaNames.get(index);
        String letter = mAreaLetters.get(index);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        if (index == 0 || !letter.equals(mAreaLetters.get(index - 1))) {
            TextView header = text(letter, 13, Color.parseColor("#999999"));
            header.setBackgroundColor(Color.parseColor("#F5F5F5"));
            row.addView(header);
        }
        TextView city = text(name, 15, Color.parseColor("#333333"));
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(name);
                }
            }
        });
        row.addView(city);
        return row;
    }

    private View gridSection(String title, final List<String> names, final boolean used) {
        LinearLayout section = new LinearLayout(mContext);
        section.setOrientation(LinearLayout.VERTICAL);
        if (names.isEmpty()) {
            return section;
        }
        section.addView(text(title, 13, Color.parseColor("#999999")));
        WrapHeightGridView grid = new WrapHeightGridView(mContext);
        grid.setNumColumns(3);
        int pad = dp(10);
        grid.setPadding(pad, 0, pad, pad);
        grid.setHorizontalSpacing(pad);
        grid.setVerticalSpacing(pad);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = text(names.get(position), 14, Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return tv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = names.get(position);
                if (used) {
                    if (onCityUseClickListener != null) {
                        onCityUseClickListener.onCityClick(name);
                    }
                } else if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(name);
                }
            }
        });
        section.addView(grid);
        return section;
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        int pad = dp(10);
        tv.setPadding(dp(15), pad, dp(15), pad);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Index letter of a name: a Latin first letter as is, a Chinese first character by its pinyin
     * initial, anything else "#".
     */
    private String letterOf(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (mTransliterator == null) {
                    mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                String latin = mTransliterator.transliterate(name.substring(0, 1)).trim();
                if (!latin.isEmpty()) {
                    char l = latin.toUpperCase(Locale.US).charAt(0);
                    if (l >= 'A' && l <= 'Z') {
                        return String.valueOf(l);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return "#";
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    public interface OnCityUseClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
