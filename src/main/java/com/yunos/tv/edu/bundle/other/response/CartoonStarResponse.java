/*
 * Typed response whose data is a CartoonStarData, with no added behaviour.
 */
package com.yunos.tv.edu.bundle.other.response;

import com.yunos.tv.edu.bundle.other.entity.CartoonStarData;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

public class CartoonStarResponse extends BaseResponse<CartoonStarData> {

}
