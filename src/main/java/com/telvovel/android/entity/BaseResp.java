package com.telvovel.android.entity;

/**
 * Response that carries nothing beyond the common status fields.
 */
public class BaseResp extends Base {
}
