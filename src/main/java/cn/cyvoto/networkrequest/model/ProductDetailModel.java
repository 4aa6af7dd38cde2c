/*
 * Plain data holder for a product: five string fields plus a list of SkuListBean entries, each
 * with an id and a specData string. Prices and text are all kept as strings, so no number parsing
 * or checking happens here, and every getter returns exactly what its setter stored.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class ProductDetailModel {
    private String albumPictures;
    private String costPrice;
    private String picture;
    private String productName;
    private String product_desc;
    /**
     * Null until setSkuList is called; the list is stored by reference, so later changes the
     * caller makes to it show through getSkuList.
     */
    private List<ProductDetailModel.SkuListBean> skuList;

    public String getAlbumPictures() {
        return albumPictures;
    }

    public void setAlbumPictures(String albumPictures) {
        this.albumPictures = albumPictures;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public List<ProductDetailModel.SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ProductDetailModel.SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Static nested, so entries can be created without a ProductDetailModel instance.
     */
    public static class SkuListBean {
        private String id;
        private String specData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecData() {
            return specData;
        }

        public void setSpecData(String specData) {
            this.specData = specData;
        }
    }
}
