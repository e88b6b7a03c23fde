package com.telvovel.android.entity;

/**
 * Response to an online step upload; callers only read the common status.
 */
public class AddStepEntity extends Base {
}
