/*
 * Keeps only the resultStatus entry of the SDK's semicolon-separated text and ignores the other
 * entries.
 */
package com.telvovel.android.entity;

/**
 * The text the Alipay SDK hands back from a payment, in the form
 * "resultStatus={9000};result={...};memo={...}". 9000 means paid.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            String prefix = "resultStatus={";
            part = part.trim();
            // For "resultStatus={9000}" the text between the prefix and the closing brace is
            // "9000". If no part matches, or the input is null, resultStatus stays null.
            if (part.startsWith(prefix) && part.endsWith("}")) {
                resultStatus = part.substring(prefix.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
