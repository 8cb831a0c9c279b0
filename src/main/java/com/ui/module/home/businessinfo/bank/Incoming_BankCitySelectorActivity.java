/*
 * Lets the user pick a city grouped by initial letter and hands the choice back through a static
 * callback. onCreate requests the area tree over HTTP. The response is flattened from provinces
 * into cities, sorted by letter and regrouped into one row per letter. Each row of the outer
 * ListView holds a fully expanded inner ListView of that letter's cities. The side letter index
 * and user scrolling both find positions and flash a floating overlay TextView, which a Handler
 * hides one second later. show() opens the screen and stores the listener that a city click calls
 * before the activity finishes.
 */
package com.ui.module.home.businessinfo.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.NewCityBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.user.city.LetterListView;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnScrollListener itself so the overlay can follow the user's scrolling of listCity.
 */
public class Incoming_BankCitySelectorActivity extends BaseActivity implements AbsListView.OnScrollListener {
    @Bind(R.id.list_view)
    ListView listCity;// listview
    @Bind(R.id.list_letter)
    LetterListView letterListView; // A,B,C,D,E... 排序
    /**
     * Posts overlayThread to hide the overlay; it is created in onCreate after getCity has already
     * started the request.
     */
    private Handler handler;
    private OverlayThread overlayThread; // 显示首字母对话框
    private TextView overlay; // 对话框首字母textview
    /**
     * True only after a user touch scroll or fling; a letter touch resets it so its own
     * setSelection jump does not relabel the overlay.
     */
    private boolean isScroll = false;
    /**
     * Set by initOverlay; onScroll updates the overlay only once it is true.
     */
    private boolean mReady;
    private BaseAdapter adapter;

    /**
     * Replaced wholesale by CityListAdapter's constructor, so the instance made in onCreate is
     * used only until data loads.
     */
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    /**
     * Same length as the group list; it holds a letter only at an index where a new letter starts,
     * and null elsewhere.
     */
    private String[] sections;// 存放存在的汉语拼音首字母
    private boolean isNeedFresh;
    public static final int ACCESS_FINE_LOCATION = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newwidget_bankcityselector_activity_city_selector);
        ButterKnife.bind(this);
        listCity.setOnScrollListener(this);
        getCity();
        initOverlay();
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        isNeedFresh = true;
    }

    /**
     * The binder calls this and then backBn on the same back click; both call finish.
     */
    @OnClick(R.id.back)
    public void onBackButtonClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending hide and then detaches the overlay that initOverlay added to the
        // window manager, outside the activity's own view tree.
        handler.removeCallbacks(overlayThread);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        // The static listener is cleared only when the activity is really finishing, so a
        // recreation such as on rotation keeps it.
        if (isFinishing()) {
            selectedListener = null;
        }
        super.onDestroy();
    }

    /**
     * Flat list of every city from all provinces; it is appended to, not cleared, and only
     * onCreate calls getCity.
     */
    List<NewCityBean.DataBean.ChildrenBeanX> CityList = new ArrayList<>();
    /**
     * One DataBean per distinct letter, each holding copies of its cities; this is the outer
     * list's data, and onScroll indexes it by row.
     */
    List<NewCityBean.DataBean> ParemList = new ArrayList<>();

    /**
     * Requests the area tree with no query parameters. All list building and the adapter
     * assignment happen in onResponse, so listCity stays empty until then. onFail only shows a
     * network toast.
     */
    public void getCity() {
        Map<String, String> map = new HashMap<>();
        HttpUtils.getInstance().get("https://api.assetapp.example/system/areaLsq/areaInfo", map, new XCallBack() {
            @Override
            public void onResponse(String data) {
                // An empty body or a null parse result leaves the list empty without any message.
                if (!TextUtils.isEmpty(data)) {
                    NewCityBean newCityBean = FastJsonUtil.getObject(data, NewCityBean.class);
                    if (newCityBean != null) {
                        List<NewCityBean.DataBean> list = newCityBean.getData();
                        for (NewCityBean.DataBean city : list) {
                            List<NewCityBean.DataBean.ChildrenBeanX> childrenBeanXESList = city.getChildren();
                            for (NewCityBean.DataBean.ChildrenBeanX qu : childrenBeanXESList) {
                                // Each city records its province's name and value so the click
                                // callback can pass them on.
                                qu.setParentName(city.getText());
                                qu.setParentCode(city.getValue());
                            }
                            CityList.addAll(childrenBeanXESList);
                        }
                        // Sorted by letter string with compareTo. The sort is stable, so cities
                        // sharing a letter keep the server's order. Every letter must be non-null,
                        // here and in the grouping below.
                        Collections.sort(CityList, new Comparator<NewCityBean.DataBean.ChildrenBeanX>() {
                            @Override
                            public int compare(NewCityBean.DataBean.ChildrenBeanX lhs, NewCityBean.DataBean.ChildrenBeanX rhs) {
                                return lhs.getLetter().compareTo(rhs.getLetter());
                            }
                        });
                        // This local map shadows the request map and serves only as a seen-set of
                        // letters. Example: sorted letters A, A, B give groups A and B, and each
                        // group's text and value come from its first city.
                        Map<String, String> map = new HashMap<>();
                        for (int i = 0; i < CityList.size(); i++) {
                            NewCityBean.DataBean provinceExpandModel = null;
                            if (!map.containsKey(CityList.get(i).getLetter())) {
                                // 每个首字母只建一个分组
                                map.put(CityList.get(i).getLetter(), CityList.get(i).getLetter());
                                provinceExpandModel = new NewCityBean.DataBean();
                                provinceExpandModel.setLetter(CityList.get(i).getLetter());
                                provinceExpandModel.setText(CityList.get(i).getText());
                                provinceExpandModel.setValue(CityList.get(i).getValue());
                                ParemList.add(provinceExpandModel);
                            }
                        }
                        // For each group, copies every city whose letter string is exactly equal.
                        // The copies carry text, value and parent fields but not the letter. With
                        // g groups and n cities this makes g×n comparisons.
                        for (int i = 0; i < ParemList.size(); i++) {
                            List<NewCityBean.DataBean.ChildrenBeanX> cityExpandModel = new ArrayList<>();
                            for (int j = 0; j < CityList.size(); j++) {
                                if (CityList.get(j).getLetter().equals(ParemList.get(i).getLetter())) {
                                    NewCityBean.DataBean.ChildrenBeanX cityExpand = new NewCityBean.DataBean.ChildrenBeanX();
                                    cityExpand.setText(CityList.get(j).getText());
                                    cityExpand.setValue(CityList.get(j).getValue());
                                    cityExpand.setParentName(CityList.get(j).getParentName());
                                    cityExpand.setParentCode(CityList.get(j).getParentCode());
                                    cityExpandModel.add(cityExpand);
                                }
                            }
                            ParemList.get(i).setChildren(cityExpandModel);
                        }
                        // Creating the adapter also rebuilds alphaIndexer and sections from
                        // ParemList.
                        listCity.setAdapter(new CityListAdapter(Incoming_BankCitySelectorActivity.this, ParemList));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(Incoming_BankCitySelectorActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    //设置listview高度
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Fixes a nested ListView's height to the sum of its rows, so it shows every row inside an
        // outer list row instead of scrolling. A list without an adapter is left alone.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 means MeasureSpec.UNSPECIFIED with size 0, so each row takes its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // These params must be MarginLayoutParams for the cast below, which sets 10 px margins on
        // every side.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 40 px with a 1 px divider give
        // 120 + 2 = 122.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    /**
     * Outer adapter with one row per letter group, showing the letter above a nested list of that
     * group's cities.
     */
    private class CityListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<NewCityBean.DataBean> results = new ArrayList<>();

        /**
         * Keeps data by reference and builds alphaIndexer and sections, adding an entry wherever
         * getAlpha of a group's letter differs from the previous one. Example: groups A, B, b give
         * {A:0, B:1} and sections [A, B, null].
         */
        public CityListAdapter(Context context, List<NewCityBean.DataBean> data) {
            this.inflater = LayoutInflater.from(context);
            this.results = data;
            alphaIndexer = new HashMap<>();
            sections = new String[this.results.size()];
            for (int i = 0; i < data.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(data.get(i).getLetter());
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? getAlpha(data.get(i - 1).getLetter()) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(data.get(i).getLetter());
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the group; getView reads the group from results itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled through the ViewHolder tag, so every field below is set again on
            // each bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.widget_cityselector_item_list, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.list_view = (ListView) convertView.findViewById(R.id.list_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(results.get(position).getLetter());
            convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            final List<NewCityBean.DataBean.ChildrenBeanX> Citys = results.get(position).getChildren();
            // A new inner adapter is set on each bind, and the inner list's height is then
            // recomputed so all its cities show.
            holder.list_view.setAdapter(new ListChildAdapter(Incoming_BankCitySelectorActivity.this, Citys));
            setListViewHeightBasedOnChildren(holder.list_view);
            holder.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the city's index within the group, shadowing the outer row
                    // position. Passes province name, province code, city text and the city value
                    // converted to text, reading the static listener at click time, then closes
                    // the screen.
                    selectedListener.selected(Citys.get(position).getParentName(), Citys.get(position).getParentCode(), Citys.get(position).getText(), Citys.get(position).getValue() + "");
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ListView list_view;
            TextView name;
        }
    }

    /**
     * Inner adapter for one group's cities; it reuses the outer row layout.
     */
    private class ListChildAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<NewCityBean.DataBean.ChildrenBeanX> results = new ArrayList<>();


        public ListChildAdapter(Context context, List<NewCityBean.DataBean.ChildrenBeanX> data) {
            this.inflater = LayoutInflater.from(context);
            this.results = data;
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.widget_cityselector_item_list, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.list_view = (ListView) convertView.findViewById(R.id.list_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row layout also contains a ListView, hidden here so an inner row shows only the
            // city name.
            holder.list_view.setVisibility(View.GONE);
            holder.name.setText(results.get(position).getText());

            return convertView;
        }

        class ViewHolder {
            ListView list_view;
            TextView name;
        }
    }

    /**
     * Attaches the overlay TextView straight to the window as a wrap-content, non-touchable,
     * non-focusable layer, so it floats above the lists without taking touches. onDestroy removes
     * it again.
     */
    private void initOverlay() {
        mReady = true;
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.widget_cityselector_item_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.addView(overlay, lp);
    }

    /**
     * Maps a letter label to an index key. A leading ASCII letter gives its uppercase form,
     * exactly "0" or "1" give the two fixed labels, and null, blank or anything else gives "#".
     * Examples: "beijing" gives "B", "1" gives "全部", "北京" gives "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.charAt(0);// 首字符
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");// 正则表达式
        Matcher matcher = pattern.matcher(c + "");// 将正则表达式和首字符串匹配
        if (matcher.matches()) {// 如果首字符是英文字母，直接返回大写字母
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "全部";
        } else {
            return "#";// 否则返回#
        }
    }

    /**
     * Second handler on the back view; it runs right after onBackButtonClick on the same click.
     */
    @OnClick(R.id.back)
    public void backBn(View view) {
        finish();
    }

    /**
     * A Runnable, not a Thread. It runs on the handler's looper and hides the overlay with GONE,
     * although initOverlay starts it as INVISIBLE.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 右边A B C D E F...标题按字母查找
     *
     */
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String letter) {
            // Cleared so the setSelection scroll below is not taken by onScroll as a user scroll.
            isScroll = false;
            // "#" always jumps to the top row. Other letters act only if alphaIndexer has them, so
            // a letter absent from the list does nothing and shows no overlay.
            if (letter.equals("#")) {
                listCity.setSelection(0);
                overlay.setText(letter);
                overlay.setVisibility(View.VISIBLE);
                // Removing first restarts the one-second timer, so rapid touches keep the overlay
                // up until a second after the last one.
                handler.removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1000);
            } else if (alphaIndexer.get(letter) != null) {// 如果不是则是A B C...
                int position = alphaIndexer.get(letter);
                listCity.setSelection(position);
                overlay.setText(letter);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1000);
            }
        }
    }

    /**
     * 城市选择回调
     *
     */
    public interface CitySelectedListener {
        /**
         * Receives province name, province code, city name and city value, in the order the inner
         * list's click passes them.
         */
        void selected(String province, String citycode, String districtname, String distircCode);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only user-driven scrolling sets isScroll; returning to idle does not clear it, only a
        // letter touch does.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll)
            return;
        if (mReady) {
            // firstVisibleItem indexes ParemList directly, which relies on the outer rows being
            // exactly the groups in ParemList order.
            String label = ParemList.get(firstVisibleItem).getLetter();
            overlay.setText(label);
            overlay.setVisibility(View.VISIBLE);
            handler.removeCallbacks(overlayThread);
            // 延迟一秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 1000);
        }
    }

    /**
     * Static so show() can hand it to the activity instance that startActivity creates; it
     * outlives that instance until onDestroy clears it on finish.
     */
    static CitySelectedListener selectedListener;

    /**
     * Starts the activity and then stores the listener, which is read only when a city is clicked.
     */
    public static void show(Context context, CitySelectedListener citySelectedListener) {
        context.startActivity(new Intent(context, Incoming_BankCitySelectorActivity.class));
        selectedListener = citySelectedListener;
    }
}
