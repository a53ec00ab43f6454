/*
 * Typed response whose data is a CartoonStarDetailData; all behaviour comes from BaseResponse.
 */
package com.yunos.tv.edu.bundle.other.response;

import com.yunos.tv.edu.bundle.other.entity.CartoonStarDetailData;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

public class CartoonStarDetailResponse extends BaseResponse<CartoonStarDetailData> {

}
