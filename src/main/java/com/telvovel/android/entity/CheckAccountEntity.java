package com.telvovel.android.entity;

/**
 * Response to the third-party account check: Status true means the account is already
 * registered.
 */
public class CheckAccountEntity extends Base {
}
