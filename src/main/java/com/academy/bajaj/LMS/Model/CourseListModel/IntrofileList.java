package com.academy.bajaj.LMS.Model.CourseListModel;

/**
 * An entry of a SCORM package's "introfiles"; no field of it is read.
 */
public class IntrofileList {

}
