package com.academy.bajaj.LMS.Model.SocialMediaModel;

/**
 * An entry of the social media "detail"; SocialMediaModel keeps that list as a raw JsonArray, so no
 * field of it is read.
 */
public class SocialMediaModelDetail {

}
