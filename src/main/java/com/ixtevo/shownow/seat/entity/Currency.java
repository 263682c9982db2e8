package com.ixtevo.shownow.seat.entity;

/**
 * Currency codes, one constant per currency. Code that stores or sends these by name depends on
 * each constant's spelling, so renaming one changes that value.
 */
public enum Currency {
    AUD,    // AUD A$
    CAD,    // CAD Canada Dollar
    CNY,    // CNY Yuan Renminbi
    DKK,    // DKK Krone
    HKD,    // HKD 港元
    INR,    // INR Indian Rupee
    IDR,    // IDR 印尼盾
    JPY,    // JPY YEN
    KRW,    // KRW South Korean Won
    MOP,    // MOP 澳門元
    MXN,    // MXN Mexican Peso
    NZD,    // NZD New Zealand Dollar
    NOK,    // NOK Krone
    PHP,    // PHP 菲律賓披索
    RUB,    // RUB RUBLE
    SGD,    // SGD 新加坡元
    SEK,    // SEK Swedish Krona
    CHF,    // CHF SWISS FRANCS
    THB,    // THB 泰銖
    GBP,    // GBP Pound Sterling
    USD,    // USD US Dollar
    TWD,    // TWD 台幣
    EUR,     // EUR Euro
    UAH,     // UAH Hryvnia  | 烏克蘭 Hryvnia
    BRL        // BRL Brazil Real / 巴西Real

}
