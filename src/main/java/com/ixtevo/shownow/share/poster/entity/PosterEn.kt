/*
 * Holds fourteen mutable values, each defaulting to an empty string or zero, so an instance can be
 * built empty and filled later.
 */
package com.ixtevo.shownow.share.poster.entity

/**
 * As a data class, equals, hashCode, toString and copy use all fourteen constructor properties.
 */
data class PosterEn(
     var showName:String="",
     var sessionTime:String="",
     var zoneInfo:String="",
     var showImgUrl:String="",
     var qtyInfo:Int=0,
     var receiver:String="",
     var cellphone:String="",
     var address:String="",
     var discount:Int=0,
     var currency:String="",
     var qrCodeUrl:String="",
     var title:String="",
     var content:String="",
     var shareUrl:String=""
)
