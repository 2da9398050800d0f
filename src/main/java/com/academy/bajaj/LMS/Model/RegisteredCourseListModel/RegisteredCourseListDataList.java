package com.academy.bajaj.LMS.Model.RegisteredCourseListModel;

import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel.LeaderBoardCourseDetail;

/**
 * The same record as LeaderBoardCourseDetail: both read content/courselist.php.
 */
public class RegisteredCourseListDataList extends LeaderBoardCourseDetail {

}
