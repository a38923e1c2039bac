// Stand-in for the vivo union SDK's order result model.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private String transNo;
    private String cpOrderNumber;
    private String productPrice;
    private String agreementNo;
    private String cpAgreementNo;
    private int resultCode;
    private int orderStatus;

    public static OrderResultInfo fromOrderResultInfo(VivoPayInfo payInfo) {
        Builder builder = new Builder();
        if (payInfo != null) {
            builder.transNo(payInfo.getTransNo()).cpOrderNumber(payInfo.getCpOrderNo())
                    .productPrice(payInfo.getOrderAmount()).cpAgreementNo(payInfo.getCpAgreementNo());
        }
        return builder.build();
    }

    public String getTransNo() {
        return transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String toString() {
        return "OrderResultInfo{transNo=" + transNo + ", cpOrderNumber=" + cpOrderNumber + ", productPrice="
                + productPrice + ", resultCode=" + resultCode + ", orderStatus=" + orderStatus + "}";
    }

    public static class Builder {
        private final OrderResultInfo info = new OrderResultInfo();

        public Builder transNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public Builder cpOrderNumber(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder productPrice(String productPrice) {
            info.productPrice = productPrice;
            return this;
        }

        public Builder agreementNo(String agreementNo) {
            info.agreementNo = agreementNo;
            return this;
        }

        public Builder cpAgreementNo(String cpAgreementNo) {
            info.cpAgreementNo = cpAgreementNo;
            return this;
        }

        public Builder resultCode(int resultCode) {
            info.resultCode = resultCode;
            return this;
        }

        public Builder orderStatus(int orderStatus) {
            info.orderStatus = orderStatus;
            return this;
        }

        public OrderResultInfo build() {
            return info;
        }
    }
}
