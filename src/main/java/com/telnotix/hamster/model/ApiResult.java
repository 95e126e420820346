/*
 * Carries the success flag and error details of an API response. The two parsers read the same
 * "error_code" key in different ways: fromJson reads it as an int into errorCode, and
 * fromJsonWithTextCode reads it as text into errorCodeText. Callers choose one according to
 * whether the code arrives as a number or as text.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult  {

    private int succeed;
    private int errorCode;
    private String errorDesc;
    private String errorCodeText;

    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getErrorCodeText() {
        return errorCodeText;
    }

    public void setErrorCodeText(String errorCodeText) {
        this.errorCodeText = errorCodeText;
    }

    public static ApiResult fromJson(JSONObject json) throws JSONException {

        if (json == null){
            return null;
        }

        ApiResult apiResult = new ApiResult();
        // optInt gives 0 when "succeed" is missing, so an absent flag reads the same as an
        // explicit 0.
        apiResult.succeed = json.optInt("succeed");
        apiResult.errorCode = json.optInt("error_code");
        apiResult.errorDesc = json.optString("error_desc");

        return apiResult;
    }

    public static ApiResult fromJsonWithTextCode(JSONObject json) throws JSONException {

        if (json == null){
            return null;
        }

        ApiResult apiResult = new ApiResult();
        apiResult.succeed = json.optInt("succeed");
        apiResult.errorCodeText = json.optString("error_code");
        apiResult.errorDesc = json.optString("error_desc");

        return apiResult;
    }

    /**
     * Writes only the numeric errorCode and never errorCodeText, so a result built by
     * fromJsonWithTextCode comes out with error_code 0 unless errorCode was set separately.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("succeed",succeed);
        object.put("error_code", errorCode);
        object.put("error_desc",errorDesc);

        return object;
    }

}
