/*
 * A product with its prices, minimum buy count, sales figure, image list and SKUs. Each SKU
 * carries its own price, stock and property pairs. Only getters are declared at every level, so a
 * loaded detail can be read but not edited through it. OrderCartAll.CartItem stores SkusBean
 * objects from this class, so the SKU type is shared with cart lines.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 商品详情 */
public class ShopDetail {

    private int id;
    private int patternId;
    private String name;
    private String code;
    private String imageUrl;
    /**
     * The product-level price is a field separate from each SKU's own price.
     */
    private double price;
    private double oemPrice;
    private int minBuyCount;
    private int createProductCount;
    private double createProductUnitPrice;
    private int sales;
    private List<SkusBean> skus;
    // 商品图片(轮播)
    private List<String> images;

    public int getId() {
        return id;
    }

    public int getPatternId() {
        return patternId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getOemPrice() {
        return oemPrice;
    }

    public int getMinBuyCount() {
        return minBuyCount;
    }

    public int getCreateProductCount() {
        return createProductCount;
    }

    public double getCreateProductUnitPrice() {
        return createProductUnitPrice;
    }

    public int getSales() {
        return sales;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<String> getImages() {
        return images;
    }

    /** sku(颜色+尺码) */
    public static class SkusBean {

        /**
         * SKU ids are Strings, unlike the int product ids used here and in productId below.
         */
        private String id;
        private int productId;
        private String name;
        private String desc;
        private double price;
        /**
         * A plain int with no bounds enforced in this class.
         */
        private int stock;
        private List<PropertiesBean> properties;

        public String getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        /** sku属性,如 颜色分类:红 */
        public static class PropertiesBean {

            private String propertyName;
            private String valueName;

            public String getPropertyName() {
                return propertyName;
            }

            public String getValueName() {
                return valueName;
            }
        }
    }
}
