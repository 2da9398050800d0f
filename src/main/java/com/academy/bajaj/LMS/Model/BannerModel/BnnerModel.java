package com.academy.bajaj.LMS.Model.BannerModel;

/**
 * The banner reply: the same record as BannerDetailData.
 */
public class BnnerModel extends BannerDetailData {

}
