/*
 * Runs a keyword program search synchronously. search puts the keyword, page number and page size
 * into a JSON object, sends it through requestMtop, logs the raw reply and parses it into a
 * PlaySearchResponse.
 */
package com.yunos.tv.edu.bundle.other.purchase;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.request.ApiRequest;
import com.yunos.tv.edu.base.utils.JsonParser;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchResponse;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class ProgramSearchRequest extends ApiRequest<PlaySearchResponse> {
    public static String apiName = "mtop.yunos.alitv.child.program.search";
    protected String keyword;
    /**
     * search sends these values as they stand: the first page, with up to 100 items.
     */
    protected int pageNo = 1;
    protected int pageSize = 100;

    public ProgramSearchRequest(String keyword) {
        setApiName(apiName);
        this.keyword = keyword;
    }

    /**
     * SneakyThrows lets checked exceptions from the JSON calls and requestMtop escape undeclared,
     * so callers get the exception instead of a null result.
     */
    @SneakyThrows
    public PlaySearchResponse search() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyword", keyword);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        String result = requestMtop(jsonObject);
        Logger.d("SearchRequest", "requestMtop response:" + result);
        return JsonParser.fromJson(result, PlaySearchResponse.class);
    }
}
