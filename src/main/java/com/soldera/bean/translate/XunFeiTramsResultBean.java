package com.soldera.bean.translate;

/**
 * Reply of the iFlytek machine translation, as payload.result.text.dst. The service sends
 * result.text as encoded JSON; it is stored here already decoded into its trans_result object.
 */
public class XunFeiTramsResultBean {

    private PayloadDTO payload;

    public PayloadDTO getPayload() {
        return payload;
    }

    public static class PayloadDTO {

        private TransEncodingResultDTO result;

        public TransEncodingResultDTO getResult() {
            return result;
        }
    }

    public static class TransEncodingResultDTO {

        private TransResultDTO text;

        public TransResultDTO getText() {
            return text;
        }

        public static class TransResultDTO {

            private String dst;

            /**
             * The translated text.
             */
            public String getDst() {
                return dst;
            }
        }
    }
}
