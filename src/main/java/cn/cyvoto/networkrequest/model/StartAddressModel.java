package cn.cyvoto.networkrequest.model;

/**
 * An AressModel with the id of the stored address; the express screens read both from the same JSON.
 */
public class StartAddressModel extends AressModel {
    private int id;

    public StartAddressModel(String toReceiverName, String toMobile, String toAddress, String toAddressDetail, String toLongitude, String toLatitude, String cityName, int id) {
        super(toReceiverName, toMobile, toAddress, toAddressDetail, toLongitude, toLatitude, cityName);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
