/*
 * Typed response whose data is a CartoonStarHallData, with no added behaviour.
 */
package com.yunos.tv.edu.bundle.other.response;

import com.yunos.tv.edu.bundle.other.entity.CartoonStarHallData;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

public class CartoonStarHallResponse extends BaseResponse<CartoonStarHallData> {

}
