package com.brirerel.zjsnmxy.domain;

/** 补贴 */
public class Subsidy {
}
