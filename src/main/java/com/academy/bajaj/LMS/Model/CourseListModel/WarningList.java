package com.academy.bajaj.LMS.Model.CourseListModel;

/**
 * An entry of the "warnings" list; no field of it is read.
 */
public class WarningList {

}
