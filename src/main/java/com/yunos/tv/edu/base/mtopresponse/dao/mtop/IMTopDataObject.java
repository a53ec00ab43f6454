package com.yunos.tv.edu.base.mtopresponse.dao.mtop;

import java.io.Serializable;

/**
 * Marks a bean read from a gateway answer.
 */
public interface IMTopDataObject extends Serializable {
}
