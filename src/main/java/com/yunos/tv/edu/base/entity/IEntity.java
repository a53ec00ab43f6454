package com.yunos.tv.edu.base.entity;

import java.io.Serializable;

/**
 * Marker of the entities read from the server's JSON.
 */
public interface IEntity extends Serializable {
}
