package cn.cyvoto.networkrequest.model;

import com.cydarel.mdd.mymodel.ReceiverListModel;

/**
 * The receiver address the address screen hands back as a JSON array (extra "codedContent"). It is
 * a ReceiverListModel (goodType and weight stay 0) with the city name added.
 */
public class AressModel extends ReceiverListModel {
    private String cityName;

    public AressModel(String toReceiverName, String toMobile, String toAddress, String toAddressDetail, String toLongitude, String toLatitude, String cityName) {
        super(toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, 0, 0);
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
