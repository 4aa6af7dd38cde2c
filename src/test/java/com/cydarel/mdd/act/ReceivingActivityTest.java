package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.pointSelection.SearchAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 同城送货 › 收货地址: the customer's place picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingActivityTest {

    /** As RunErrandsActivity opens it: every receiver field blank. */
    private static ReceivingActivity openBlank() {
        Intent blank = new Intent();
        for (String k : new String[] {"toReceiverName", "toMobile", "toAddress", "toAddressDetail", "toLongitude", "toLatitude", "userMobile"}) {
            blank.putExtra(k, "");
        }
        return open(ReceivingActivity.class, blank);
    }

    @Test
    public void pickCustomerPlaceOnMap() throws Exception {
        TestApp.signIn();
        ReceivingActivity a = openBlank();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(a, R.id.address_rel);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NewPoiSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // the map picker's 确定 answers as NewPoiSelectionActivity does
        shadowOf(a).receiveResult(picker, 1, new Intent().putExtra("codedContent",
                "银泰百货,浙江省杭州市上城区延安路98号,30.255,120.167,浙江省,杭州市,上城区"));
        TestApp.idle();
        assertEquals("浙江省杭州市上城区延安路98号银泰百货", text(a, R.id.region_edit));
        assertEquals("浙江省杭州市上城区延安路98号", text(a, R.id.sele_address_txt));
    }

    @Test
    public void refusingToDropTheEditKeepsIt() throws Exception {
        TestApp.signIn();
        ReceivingActivity a = openBlank();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.grantPermissions();
        Screens.type(a, R.id.consignor_name_edit, "吴倩");
        MapPoint.pick(a, R.id.address_rel, "杭州市", "文化广场", "西湖文化广场");
        click(a, R.id.iv_back);
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("确定放弃此次编辑吗？"));
        assertFalse(a.isFinishing());
        Screens.tap(Screens.dialog().findViewById(R.id.no_lin));    // 取消
        assertNull(Screens.dialog());
        assertFalse(a.isFinishing());
        assertEquals("吴倩", text(a, R.id.consignor_name_edit));
        assertTrue(text(a, R.id.region_edit), text(a, R.id.region_edit).endsWith("西湖文化广场"));
    }

    @Test
    public void smartRecognitionFillsWhatTheTextHolds() throws Exception {
        String token = TestApp.signIn();
        ReceivingActivity a = openBlank();
        recognises(a, "收货人：林晓雨，电话 136-1234-5678，浙江省宁波市海曙区天一广场5号楼", "林晓雨", "13612345678", "宁波市海曙区", "天一广场5号楼");
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SearchAddressActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("宁波市", search.getStringExtra("cityName"));
        assertEquals("浙江省宁波市海曙区天一广场5号楼", search.getStringExtra("name"));

        // no phone and no region in the text: those stay empty
        recognises(a, "赵六 文三路100号", "赵六", "", "", "文三路100号");

        // a filler word first, the district without its city, the person after 给
        recognises(a, "送到 上城区 南山路200号 给 周晓岚 13988776655", "周晓岚", "13988776655", "杭州市上城区", "南山路200号");
        // a note of time or place beside the phone is no name; a name holding 午 is one
        recognises(a, "下午四点 13611114444 上城区 延安路2号", "", "13611114444", "杭州市上城区", "延安路2号");
        recognises(a, "马午阳 13611113333 上城区 延安路1号", "马午阳", "13611113333", "杭州市上城区", "延安路1号");
        recognises(a, "西湖区文三路8号 放门口 13600008888", "", "13600008888", "杭州市西湖区", "文三路8号");
        // 点 after a number is time, so a name holding 点 is one; an unmarked part is a name only when it reads as one
        recognises(a, "13645677890 苏点点 拱墅区 大关路15号", "苏点点", "13645677890", "杭州市拱墅区", "大关路15号");
        recognises(a, "明早 13555559999 上城区清泰街8号", "", "13555559999", "杭州市上城区", "清泰街8号");
        recognises(a, "西湖区文一路9号 保安室 13566660000", "", "13566660000", "杭州市西湖区", "文一路9号保安室");
        recognises(a, "工作日 13577771111 滨江区 滨盛路1号", "", "13577771111", "杭州市滨江区", "滨盛路1号");
        recognises(a, "周六 13577772222 滨江区 滨盛路2号", "", "13577772222", "杭州市滨江区", "滨盛路2号");   // 周 is a surname too
        recognises(a, "洪晓燕 13577773333 滨江区 滨盛路3号", "洪晓燕", "13577773333", "杭州市滨江区", "滨盛路3号");
        recognises(a, "李娜 下午到 13577774444 滨江区 滨盛路4号", "李娜", "13577774444", "杭州市滨江区", "滨盛路4号");   // the nearest name
        recognises(a, "收件人：周一鸣 13577775555 滨江区 滨盛路5号", "周一鸣", "13577775555", "杭州市滨江区", "滨盛路5号");
        recognises(a, "黄色箱子 13577776666 滨江区 滨盛路6号", "", "13577776666", "杭州市滨江区", "滨盛路6号");
        recognises(a, "拱墅区 大关路 15号 2单元 301 13812340021 林峰", "林峰", "13812340021", "杭州市拱墅区", "大关路15号2单元301");
        recognises(a, "江北区 大庆北路18号 13812340018 那英", "", "13812340018", "", "大庆北路18号");   // a place is no name
        recognises(a, "西湖区文一路9号 李道明 13812340017", "李道明", "13812340017", "杭州市西湖区", "文一路9号");
        recognises(a, "交给门卫 13812340016 西湖区 文三路1号", "", "13812340016", "杭州市西湖区", "文三路1号");

        // unmarked, the person is the name beside the phone; 收货人 marks one as 给 does; a note is no name (in 人民路店)
        TestApp.call("PUT", "store/switch/2", "{}", token);
        recognises(a, "周末送 拱墅区 莫干山路1188号 何静 13699001122", "何静", "13699001122", "杭州市拱墅区", "莫干山路1188号");
        recognises(a, "送到 西湖区 曙光路122号 收货人 王芳 13500001111", "王芳", "13500001111", "杭州市西湖区", "曙光路122号");
        recognises(a, "明天上午十点前送达，谢谢 13600001111", "", "13600001111", "", "");
        recognises(a, "门卫代收 13788880000 滨江区江虹路99号", "", "13788880000", "杭州市滨江区", "江虹路99号");
        recognises(a, "老板 这单尽快安排", "", "", "", "");
        recognises(a, "程点 13788990077 海曙区 镇明路20号", "程点", "13788990077", "宁波市海曙区", "镇明路20号");
        recognises(a, "今晚 13744446666 鄞州区 宁南北路66号", "", "13744446666", "宁波市鄞州区", "宁南北路66号");
        recognises(a, "滨江区江南大道300号 小区东门 13755557777", "", "13755557777", "杭州市滨江区", "江南大道300号");
        recognises(a, "13766668888 易碎轻放 拱墅区 大关路15号", "", "13766668888", "杭州市拱墅区", "大关路15号");
    }

    @Test
    public void recognitionReadsRegionsInPiecesNotesAndMarkedNames() throws Exception {
        String token = TestApp.signIn();
        ReceivingActivity a = openBlank();
        // a region written in pieces is the region written whole, and the address search opens with its city
        recognises(a, "浙江省 杭州市 滨江区 江陵路 88号 13656781201 邵子墨", "邵子墨", "13656781201", "杭州市滨江区", "江陵路88号");
        assertEquals("杭州市", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("cityName"));
        recognises(a, "杭州 上城区 望江路 6号 13656781202 詹露", "詹露", "13656781202", "杭州市上城区", "望江路6号");
        // an estate or building keeps its place in a detail written in pieces
        recognises(a, "西湖区 古墩路 55号 翠苑小区 3幢 2单元 13656781205 卢可", "卢可", "13656781205", "杭州市西湖区", "古墩路55号翠苑小区3幢2单元");
        // notes that start with a surname's character are no name; names that start so are
        recognises(a, "周二至四 13656781208 上城区 望江路6号", "", "13656781208", "杭州市上城区", "望江路6号");
        recognises(a, "13656781209 管理室 上城区 望江路6号", "", "13656781209", "杭州市上城区", "望江路6号");
        recognises(a, "谢咯 13656781210 上城区 望江路6号", "", "13656781210", "杭州市上城区", "望江路6号");
        recognises(a, "付晓天 13656781224 上城区 望江路6号", "付晓天", "13656781224", "杭州市上城区", "望江路6号");
        // the part a marker names is the person, a note word after its surname or not
        recognises(a, "顾客：万一鑫 13656781221 上城区 望江路6号", "万一鑫", "13656781221", "杭州市上城区", "望江路6号");
        recognises(a, "收货人：卢镇 13656781242 上城区 望江路6号", "卢镇", "13656781242", "杭州市上城区", "望江路6号");
        // a town written as a piece is the region's; an estate's name ending as a name may is one beside the phone
        recognises(a, "杭州 西湖区 留下街道 天目山路 9号 光明新村 7幢 13656781240 章立", "章立", "13656781240", "杭州市西湖区留下街道", "天目山路9号光明新村7幢");
        recognises(a, "上城区 望江路 6号 孔家园 13656781241", "孔家园", "13656781241", "杭州市上城区", "望江路6号");
        recognises(a, "上城区 望江路 6号 孔家园 3幢 13656781250", "", "13656781250", "杭州市上城区", "望江路6号孔家园3幢");
        // 客户/顾客 mark the person only before a colon; more notes that start with a surname
        recognises(a, "客户自取 费已转 13656781243 上城区 望江路6号", "", "13656781243", "杭州市上城区", "望江路6号");
        recognises(a, "于夜间 13656781244 上城区 望江路6号 蒋欢", "蒋欢", "13656781244", "杭州市上城区", "望江路6号");
        // a name or a road holding a region's name is no region; goods are no name, more surnames are; a door joins a detail
        recognises(a, "陆西湖 13656781251 宁波 鄞州区 天童南路 7号", "陆西湖", "13656781251", "宁波市鄞州区", "天童南路7号");
        recognises(a, "苏州路 3号 拱墅区 13656781252", "", "13656781252", "杭州市拱墅区", "苏州路3号");
        recognises(a, "毛衣 13656781253 上城区 望江路 6号 金沙湾 2幢 8号门 成蕾", "成蕾", "13656781253", "杭州市上城区", "望江路6号金沙湾2幢8号门");
        // unmarked, a name's characters after its surname are given names' (牛排, 严寒 are notes); 给 marks only starting a part;
        // a label marks a surname whatever follows; a road after a region's name; 宾馆, 南区, 酒店, 2期, 四单元, 坊, 612房, a note between
        // pieces, a room after an unknown estate, 人家
        recognises(a, "牛排 13656781260 上城区 望江路6号", "", "13656781260", "杭州市上城区", "望江路6号");
        recognises(a, "严寒 13656781261 上城区 望江路6号 焦阳", "焦阳", "13656781261", "杭州市上城区", "望江路6号");
        recognises(a, "转给邻居 13656781262 上城区 望江路6号", "", "13656781262", "杭州市上城区", "望江路6号");
        recognises(a, "姓名：方便民 13656781263 上城区 望江路6号", "方便民", "13656781263", "杭州市上城区", "望江路6号");
        recognises(a, "宁波 宁波大道 6号 13656781264 唐宁", "唐宁", "13656781264", "宁波市", "宁波大道6号");
        recognises(a, "滨江区 江南大道 3号 望湖宾馆 南区 5号楼 13656781265 阮琪", "阮琪", "13656781265", "杭州市滨江区", "江南大道3号望湖宾馆南区5号楼");
        recognises(a, "上城区 望江路 6号 信义坊 5幢 612房 13656781271 林峰", "林峰", "13656781271", "杭州市上城区", "望江路6号信义坊5幢612房");

        TestApp.call("PUT", "store/switch/2", "{}", token);
        recognises(a, "江苏省 南京市 鼓楼区 中山北路 32号 13656781203 俞航", "俞航", "13656781203", "南京市鼓楼区", "中山北路32号");
        recognises(a, "宁波 海曙区 镇明路 1号 13656781236 宁静", "宁静", "13656781236", "宁波市海曙区", "镇明路1号");
        recognises(a, "鄞州区 天童南路 8号 万象城 2楼 13656781206 薛凯", "薛凯", "13656781206", "宁波市鄞州区", "天童南路8号万象城2楼");
        recognises(a, "金鹰商场 13656781218 海曙区 镇明路1号", "", "13656781218", "宁波市海曙区", "镇明路1号");
        recognises(a, "付微信 13656781211 海曙区 镇明路1号", "", "13656781211", "宁波市海曙区", "镇明路1号");
        recognises(a, "任意 13656781217 海曙区 镇明路1号", "", "13656781217", "宁波市海曙区", "镇明路1号");
        recognises(a, "周一凡 13656781223 海曙区 镇明路1号", "周一凡", "13656781223", "宁波市海曙区", "镇明路1号");
        recognises(a, "客户:蔺晨 13656781222 海曙区 镇明路1号", "蔺晨", "13656781222", "宁波市海曙区", "镇明路1号");
        recognises(a, "顾客不在家 13656781248 海曙区 镇明路3号 应龙", "应龙", "13656781248", "宁波市海曙区", "镇明路3号");
        recognises(a, "祝你好 宁静点 13656781249 海曙区 镇明路3号", "", "13656781249", "宁波市海曙区", "镇明路3号");
        recognises(a, "宁波 鄞州区 下应街道 天童南路 9号 万达城 13656781245 薛峰", "薛峰", "13656781245", "宁波市鄞州区下应街道", "天童南路9号万达城");
        recognises(a, "海曙区 镇明路 3号 福寿里 2号 13656781246", "", "13656781246", "宁波市海曙区", "镇明路3号福寿里2号");
        recognises(a, "海曙区 镇明路 3号 创新软件园 环球国际 5层 13656781247 费凡", "费凡", "13656781247", "宁波市海曙区", "镇明路3号创新软件园环球国际5层");
        // a district under its province alone, 浦东 for 浦东新区; 与 between roads; a note word inside a name
        recognises(a, "浙江省 海曙区 中山西路 2号 13656781255 左岚", "左岚", "13656781255", "宁波市海曙区", "中山西路2号");
        recognises(a, "上海 浦东 世纪大道 9号 13656781256 收件人：程到远", "程到远", "13656781256", "上海市浦东新区", "世纪大道9号");
        recognises(a, "鄞州区 天童南路 与 四明中路 路口 13656781257 龙虾 白天明", "白天明", "13656781257", "宁波市鄞州区", "天童南路与四明中路路口");
        recognises(a, "龙眼 13656781266 海曙区 镇明路3号", "", "13656781266", "宁波市海曙区", "镇明路3号");
        recognises(a, "宁波 13656781267 鄞州区 天童南路 7号", "", "13656781267", "宁波市鄞州区", "天童南路7号");
        recognises(a, "联系人：随时安 13656781268 海曙区 镇明路3号", "随时安", "13656781268", "宁波市海曙区", "镇明路3号");
        recognises(a, "鄞州区 天童南路 9号 阳光酒店 2期 四单元 13656781269 柏雪", "柏雪", "13656781269", "宁波市鄞州区", "天童南路9号阳光酒店2期四单元");
        recognises(a, "海曙区 镇明路 3号 云栖玫瑰 2幢 1201 13656781272 景岚", "景岚", "13656781272", "宁波市海曙区", "镇明路3号2幢1201");
        recognises(a, "鄞州区 天童南路 9号 月湖人家 13656781273 林峰", "林峰", "13656781273", "宁波市鄞州区", "天童南路9号月湖人家");
        recognises(a, "鄞州区 天童南路 9号 放前台 7幢 13656781270 祁明", "祁明", "13656781270", "宁波市鄞州区", "天童南路9号7幢");
    }

    /** Types the text, taps 识别 and reads the person, phone, region and detail it filled in. */
    private static void recognises(ReceivingActivity a, String info, String name, String phone, String region, String detail) {
        Screens.type(a, R.id.info_edit, info);
        click(a, R.id.submit_tv);
        TestApp.idleUntil(() -> name.equals(text(a, R.id.consignor_name_edit)) && phone.equals(text(a, R.id.consignor_phone_edit)));
        assertEquals(name, text(a, R.id.consignor_name_edit));
        assertEquals(phone, text(a, R.id.consignor_phone_edit));
        assertEquals(region, text(a, R.id.region_edit));
        assertEquals(detail, text(a, R.id.detailedaddress_edit));
    }
}
