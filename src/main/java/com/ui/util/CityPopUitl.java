/*
 * Shows a bottom popup with three linked wheels for choosing a province, city and district from a
 * tree read from the citys.js asset. The constructor parses that asset into the static citysBeans
 * list, which both the code lookups and showPopupWindow read. showPopupWindow fills each wheel
 * from the first entry of the level above. Change listeners on the province and city wheels
 * rebuild the lower wheels and reset the stored names and codes to their first entries. Confirming
 * passes the joined names plus the province, city and district codes to a CityCallback.
 */
package com.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bean.CitysBean;
import com.quaneza.assetapp.R;
import com.ui.view.wheelview.OnWheelChangedListener;
import com.ui.view.wheelview.WheelView;
import com.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.utils.FastJsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPopUitl {
    /**
     * Lists behind each wheel. The listeners index into them with the wheel position, so they must
     * stay in step with the adapters.
     */
    List<CitysBean> ProvinceList;
    List<CitysBean.ChildrenBeanX> CityList;
    List<CitysBean.ChildrenBeanX.ChildrenBean> AreaList;

    WheelView wv_Province;
    WheelView wv_City;
    WheelView wv_Area;

    /**
     * Current selection, updated by the listeners and read by the confirm button; RegionCode holds
     * the district's value.
     */
    String PName, CName, AName, PCode, CCode, RegionCode;
    Activity activity;
    public CityPopUitl(Activity activity) {
        this.activity = activity;
        setdata(activity);
    }


    /**
     * Created anew on each showPopupWindow call; both button handlers dismiss whichever window was
     * made last.
     */
    PopupWindow popupWindow = null;

    /**
     * Replaces the static tree, so every instance shares the last one loaded. If the asset cannot
     * be read, getJS returns null and trim throws.
     */
    public void setdata(Activity activity) {
        citysBeans = FastJsonUtil.getList(getJS(activity,"citys.js").trim(), CitysBean.class);
    }

    /**
     * Static, so the static list helpers can use it, but it stays null until some instance has
     * been constructed.
     */
    static List<CitysBean> citysBeans;

    /**
     * Linear scan by exact text match; returns an empty string when no province matches. name must
     * be non-null.
     */
    public String getProvinceCode(String name){
        String ProvinceCode = "";
        List<CitysBean> Provincelist = getProvincelist();
        for (CitysBean Province : Provincelist) {
            if (name.equals(Province.getText())){
                ProvinceCode = Province.getValue();
                break;
            }
        }
        return ProvinceCode;
    }

    /**
     * The break ends only the city loop and the province scan continues, so with duplicate
     * province names a later match overwrites the code. Returns an empty string if either name is
     * not found.
     */
    public String getCityCode(String ProvinceName,String CityName){
        String CityCode = "";
        List<CitysBean> Provincelist = getProvincelist();
        for (CitysBean Province : Provincelist) {
            if (ProvinceName.equals(Province.getText())){
               List<CitysBean.ChildrenBeanX> Citylist =  Province.getChildren();
               for (CitysBean.ChildrenBeanX City : Citylist) {
                   if (CityName.equals(City.getText())){
                       CityCode = City.getValue();
                       break;
                   }
               }
            }
        }
        return CityCode;
    }

    /**
     * The same nested scan one level deeper; returns an empty string unless all three names match.
     */
    public String getAreaCode(String ProvinceName,String CityName,String AreaName){
        String AreaCode = "";
        List<CitysBean> Provincelist = getProvincelist();
        for (CitysBean Province : Provincelist) {
            if (ProvinceName.equals(Province.getText())){
                List<CitysBean.ChildrenBeanX> Citylist =  Province.getChildren();
                for (CitysBean.ChildrenBeanX City : Citylist) {
                    if (CityName.equals(City.getText())){
                        List<CitysBean.ChildrenBeanX.ChildrenBean> Arealist = City.getChildren();
                        for (CitysBean.ChildrenBeanX.ChildrenBean Area : Arealist) {
                            if (AreaName.equals(Area.getText())){
                                AreaCode = Area.getValue();
                                break;
                            }
                        }

                    }
                }
            }
        }
        return AreaCode;
    }


    /**
     * Returns a new list so callers cannot change the size or order of citysBeans; the beans
     * themselves are shared.
     */
    public static List<CitysBean> getProvincelist() {
        List<CitysBean> plist = new ArrayList<CitysBean>();
        for (CitysBean citysBean : citysBeans) {
            plist.add(citysBean);
        }
        return plist;
    }
    /**
     * Copies a child list; list must be non-null.
     */
    public static List<CitysBean.ChildrenBeanX> getCitylist(List<CitysBean.ChildrenBeanX> list) {
        List<CitysBean.ChildrenBeanX> plist = new ArrayList<CitysBean.ChildrenBeanX>();
        for (CitysBean.ChildrenBeanX city : list) {
            plist.add(city);
        }
        return plist;
    }
    public static List<CitysBean.ChildrenBeanX.ChildrenBean> getArealist(List<CitysBean.ChildrenBeanX.ChildrenBean> list) {
        List<CitysBean.ChildrenBeanX.ChildrenBean> plist = new ArrayList<CitysBean.ChildrenBeanX.ChildrenBean>();
        for (CitysBean.ChildrenBeanX.ChildrenBean area : list) {
            plist.add(area);
        }
        return plist;
    }


    /**
     * Display text handed to the wheel adapters, index-aligned with ProvinceList, CityList and
     * AreaList.
     */
    String[] Province = null;
    String[] City = null;
    String[] Area = null;

    public void showPopupWindow(View vv, final CityCallback cityCallback) {
        // Returns without showing anything if no tree has been loaded.
        if (citysBeans == null) return;
        ProvinceList = getProvincelist();
        Province = new String[ProvinceList.size()];// 省
        for (int i = 0; i < ProvinceList.size(); i++) {
            Province[i] = ProvinceList.get(i).getText();
        }

        // The initial wheels show the first province's cities and that city's districts. get(0) is
        // not guarded here, so an empty first province or city throws an index error.
        CityList = getCitylist(ProvinceList.get(0).getChildren());
        City = new String[CityList.size()];// 市
        for (int i = 0; i < CityList.size(); i++) {
            City[i] = CityList.get(i).getText();
        }

        AreaList = getArealist(CityList.get(0).getChildren());
        Area = new String[AreaList.size()];// 区
        for (int i = 0; i < AreaList.size(); i++) {
            Area[i] = AreaList.get(i).getText();
        }

        // Seeds the selection with the first entry at every level, so confirming without scrolling
        // returns those entries.
        PName = ProvinceList.get(0).getText();
        PCode = ProvinceList.get(0).getValue();
        CName = CityList.get(0).getText();
        CCode = CityList.get(0).getValue();
        AName = AreaList.get(0).getText();
        // Concatenating "" yields a String, and a null value becomes the text "null".
        RegionCode = AreaList.get(0).getValue()+"";


        View view = LayoutInflater.from(activity).inflate(R.layout.province,
                null);
        wv_Province = ((WheelView) view.findViewById(R.id.province));// 省
        ArrayWheelAdapter<String> ProvincepAdapter = new ArrayWheelAdapter<String>(activity, Province);
        wv_Province.setViewAdapter(ProvincepAdapter);
        wv_Province.setCyclic(false);

        wv_City = ((WheelView) view.findViewById(R.id.city));// 市
        ArrayWheelAdapter<String> CityAdapter = new ArrayWheelAdapter<String>(activity, City);
        wv_City.setViewAdapter(CityAdapter);
        wv_City.setCyclic(false);

        wv_Area = ((WheelView) view.findViewById(R.id.area));// 县
        ArrayWheelAdapter<String> AreAdapter = new ArrayWheelAdapter<String>(activity, Area);
        wv_Area.setViewAdapter(AreAdapter);
        wv_Area.setCyclic(false);


        // 更改省监听
        OnWheelChangedListener ProvinceListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A province change resets city and district to their first entries, so the stored
                // codes match what the wheels show.
                PName = ProvinceList.get(newValue).getText();
                PCode = ProvinceList.get(newValue).getValue();
                System.err.println("PName---->" + PName);
                // Exceptions are swallowed, so a failure leaves the previous city wheel and values
                // in place.
                try {
                    CityList = getCitylist(ProvinceList.get(newValue).getChildren());
                    if (CityList.size() > 0) {
                        City = new String[CityList.size()];// 市
                        for (int i = 0; i < CityList.size(); i++) {
                            City[i] = CityList.get(i).getText();
                        }
                        ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, City);
                        wv_City.setViewAdapter(CAdapter);
                        CName = CityList.get(0).getText();
                        CCode = CityList.get(0).getValue();
                        System.err.println("CName---->" + CName);
                    } else {
                        // 一些特别区域没有第三方区域，比如说：香港
                        ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, null);
                        // A null item array leaves the wheel with no entries; the name and code
                        // become empty strings.
                        wv_City.setViewAdapter(CAdapter);
                        CName = "";
                        CCode = "";
                    }
                } catch (Exception e) {
                    //  更改第三级监听错误
                }

                // Runs even if the city step failed; its own try stops a bad district list from
                // aborting the listener.
                try {
                    if (CityList.size() > 0) {
                        AreaList = getArealist(CityList.get(0).getChildren());
                        if (AreaList.size() > 0) {
                            Area = new String[AreaList.size()];// 县
                            for (int i = 0; i < AreaList.size(); i++) {
                                Area[i] = AreaList.get(i).getText();
                            }
                            ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, Area);
                            wv_Area.setViewAdapter(CAdapter);
                            AName = AreaList.get(0).getText();
                            RegionCode = AreaList.get(0).getValue()+"";
                            System.err.println("AName---->" + AName + "     RegionCode:" + RegionCode);
                        } else {
                            ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, null);
                            wv_Area.setViewAdapter(CAdapter);
                            AName = "";
                            RegionCode = "";
                        }
                    }  else {
                        // 一些特别区域没有第三方区域，比如说：香港
                        ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, null);
                        wv_Area.setViewAdapter(CAdapter);
                        AName = "";
                        RegionCode = "";
                    }
                } catch (Exception e) {
                    //  更改第三级监听错误
                }
            }

        };

        // 更改市监听
        OnWheelChangedListener CityListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                try {
                    // A city change rebuilds only the district wheel; the province selection is
                    // untouched.
                    CName = CityList.get(newValue).getText();
                    CCode = CityList.get(newValue).getValue();
                    System.err.println("CName---->" + CName);
                    AreaList = getArealist(CityList.get(newValue).getChildren());
                    Area = new String[AreaList.size()];// 县
                    for (int i = 0; i < AreaList.size(); i++) {
                        Area[i] = AreaList.get(i).getText();
                    }
                    // Unlike the province listener, an empty district list still gets an adapter
                    // over a zero-length array, with empty name and code.
                    AName = AreaList.size() > 0 ? AreaList.get(0).getText() : "";
                    RegionCode = AreaList.size() > 0 ? AreaList.get(0).getValue()+"" : "";
                    ArrayWheelAdapter<String> CAdapter = new ArrayWheelAdapter<String>(activity, Area);
                    wv_Area.setViewAdapter(CAdapter);
                } catch (Exception e) {
                    //  更改第三级监听错误
                }

            }
        };
        // 更改县监听
        OnWheelChangedListener AreaListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // This handler has no try, so AreaList must hold an entry at newValue.
                AName = AreaList.get(newValue).getText();
                RegionCode = AreaList.get(newValue).getValue()+"";
                System.err.println("AName---->" + AName+"     RegionCode:"+RegionCode);
            }
        };
        // Listeners are attached before the wheels are positioned, so any change event from
        // setCurrentItem below reaches them.
        wv_Province.addChangingListener(ProvinceListener);
        wv_City.addChangingListener(CityListener);
        wv_Area.addChangingListener(AreaListener);
        wv_Province.setVisibleItems(7);
        wv_City.setVisibleItems(7);
        wv_Area.setVisibleItems(7);
        wv_Province.setCurrentItem(0);

        Button canclebn = (Button) view.findViewById(R.id.canclebn);//取消
        Button surebn = (Button) view.findViewById(R.id.surebn);// 确定
        canclebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        surebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports. Names are joined with hyphens, so an empty city
                // or district leaves adjacent or trailing hyphens.
                popupWindow.dismiss();
                System.err.println(PName+"-"+CName+"-"+AName);
                cityCallback.callBack(PName + "-" + CName + "-" + AName,PCode,CCode, RegionCode);

            }
        });
        popupWindow = new PopupWindow(activity);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mystyle);
        // Anchored to the bottom of the window that holds vv, with no offset.
        popupWindow.showAtLocation(vv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads the whole asset into memory in 2048-byte chunks and decodes it with the platform
     * default charset. Returns null if opening or reading fails.
     */
    public static String getJS(Context context, String locattion) {
        String textstr = null;
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = context.getAssets().open(locattion);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];

            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            byte[] bytes = bos.toByteArray();
            textstr = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // be closed.
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return textstr;
    }


    /**
     * City receives the names joined as province-city-district; ACode is the district's RegionCode
     * and may be empty.
     */
    public interface CityCallback{
        void callBack(String City,String PCode,String CCode,String ACode);
    }

}
