/*
 * Gson target for one element of the "scorms" array in CourseListModel; each JSON key named in
 * @SerializedName maps onto a field with a plain getter and setter. Every field is a boxed type or
 * a reference, so a key missing from the reply leaves its field null rather than zero or false,
 * and any getter may return null. Nothing is computed, checked or kept in sync here; the object
 * only carries parsed values to whatever reads them. @Expose keeps each field included when the
 * Gson instance is built to skip unannotated fields.
 */
package com.academy.bajaj.LMS.Model.CourseListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field is final, so instances can also be built and filled by hand through the setters.
 */
public class ScormList {

    /**
     * id, coursemodule and course are three separate integer keys; this class does not link them
     * to each other or to any other object.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("coursemodule")
    @Expose
    private Integer coursemodule;
    @SerializedName("course")
    @Expose
    private Integer course;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * intro is kept as the raw string from the reply, alongside its introformat integer; nothing
     * here renders or converts it.
     */
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("introformat")
    @Expose
    private Integer introformat;
    /**
     * Each element of the "introfiles" array becomes an IntrofileList; the field is null when the
     * key is absent and an empty list when the array is empty.
     */
    @SerializedName("introfiles")
    @Expose
    private List<IntrofileList> introfiles = null;
    /**
     * packagesize is an Integer, so a JSON number beyond the int range or with a fraction makes
     * Gson fail the whole parse rather than truncate.
     */
    @SerializedName("packagesize")
    @Expose
    private Integer packagesize;
    /**
     * packageurl is kept as text; the class neither validates nor builds it.
     */
    @SerializedName("packageurl")
    @Expose
    private String packageurl;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * maxgrade, grademethod, whatgrade and maxattempt are stored as the integers received; whoever
     * reads them decides what they mean, not this class.
     */
    @SerializedName("maxgrade")
    @Expose
    private Integer maxgrade;
    @SerializedName("grademethod")
    @Expose
    private Integer grademethod;
    @SerializedName("whatgrade")
    @Expose
    private Integer whatgrade;
    @SerializedName("maxattempt")
    @Expose
    private Integer maxattempt;
    /**
     * forcecompleted is a Boolean, while the next key, forcenewattempt, is an Integer; each must
     * match the JSON type the reply sends, because a true/false value bound to an Integer field
     * makes the parse fail.
     */
    @SerializedName("forcecompleted")
    @Expose
    private Boolean forcecompleted;
    @SerializedName("forcenewattempt")
    @Expose
    private Integer forcenewattempt;
    @SerializedName("lastattemptlock")
    @Expose
    private Boolean lastattemptlock;
    @SerializedName("displayattemptstatus")
    @Expose
    private Integer displayattemptstatus;
    @SerializedName("displaycoursestructure")
    @Expose
    private Boolean displaycoursestructure;
    /**
     * sha1hash and md5hash are stored as received strings; this class computes and compares no
     * digest.
     */
    @SerializedName("sha1hash")
    @Expose
    private String sha1hash;
    @SerializedName("md5hash")
    @Expose
    private String md5hash;
    @SerializedName("revision")
    @Expose
    private Integer revision;
    @SerializedName("launch")
    @Expose
    private Integer launch;
    @SerializedName("skipview")
    @Expose
    private Integer skipview;
    /**
     * hidebrowse is Boolean but hidetoc is Integer, so the two are read with different JSON types
     * even though they sit side by side.
     */
    @SerializedName("hidebrowse")
    @Expose
    private Boolean hidebrowse;
    @SerializedName("hidetoc")
    @Expose
    private Integer hidetoc;
    /**
     * nav, navpositionleft and navpositiontop are plain integers with no range check.
     */
    @SerializedName("nav")
    @Expose
    private Integer nav;
    @SerializedName("navpositionleft")
    @Expose
    private Integer navpositionleft;
    @SerializedName("navpositiontop")
    @Expose
    private Integer navpositiontop;
    /**
     * auto is a Boolean, while popup, width and height are integers; zero or negative values are
     * stored unchanged.
     */
    @SerializedName("auto")
    @Expose
    private Boolean auto;
    @SerializedName("popup")
    @Expose
    private Integer popup;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;
    /**
     * timeopen and timeclose are Integer values, so a number above 2147483647 in the reply fails
     * the parse instead of wrapping.
     */
    @SerializedName("timeopen")
    @Expose
    private Integer timeopen;
    @SerializedName("timeclose")
    @Expose
    private Integer timeclose;
    @SerializedName("displayactivityname")
    @Expose
    private Boolean displayactivityname;
    /**
     * scormtype and reference are free strings; the class checks them against no known set.
     */
    @SerializedName("scormtype")
    @Expose
    private String scormtype;
    @SerializedName("reference")
    @Expose
    private String reference;
    /**
     * protectpackagedownloads is the last mapped key; Gson ignores any JSON key not listed in this
     * class rather than failing.
     */
    @SerializedName("protectpackagedownloads")
    @Expose
    private Boolean protectpackagedownloads;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCoursemodule() {
        return coursemodule;
    }

    public void setCoursemodule(Integer coursemodule) {
        this.coursemodule = coursemodule;
    }

    public Integer getCourse() {
        return course;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getIntroformat() {
        return introformat;
    }

    public void setIntroformat(Integer introformat) {
        this.introformat = introformat;
    }

    /**
     * Returns the list object itself, so changes made through it show up in this instance.
     */
    public List<IntrofileList> getIntrofiles() {
        return introfiles;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setIntrofiles(List<IntrofileList> introfiles) {
        this.introfiles = introfiles;
    }

    public Integer getPackagesize() {
        return packagesize;
    }

    public void setPackagesize(Integer packagesize) {
        this.packagesize = packagesize;
    }

    public String getPackageurl() {
        return packageurl;
    }

    public void setPackageurl(String packageurl) {
        this.packageurl = packageurl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getMaxgrade() {
        return maxgrade;
    }

    public void setMaxgrade(Integer maxgrade) {
        this.maxgrade = maxgrade;
    }

    public Integer getGrademethod() {
        return grademethod;
    }

    public void setGrademethod(Integer grademethod) {
        this.grademethod = grademethod;
    }

    public Integer getWhatgrade() {
        return whatgrade;
    }

    public void setWhatgrade(Integer whatgrade) {
        this.whatgrade = whatgrade;
    }

    public Integer getMaxattempt() {
        return maxattempt;
    }

    public void setMaxattempt(Integer maxattempt) {
        this.maxattempt = maxattempt;
    }

    public Boolean getForcecompleted() {
        return forcecompleted;
    }

    public void setForcecompleted(Boolean forcecompleted) {
        this.forcecompleted = forcecompleted;
    }

    public Integer getForcenewattempt() {
        return forcenewattempt;
    }

    public void setForcenewattempt(Integer forcenewattempt) {
        this.forcenewattempt = forcenewattempt;
    }

    public Boolean getLastattemptlock() {
        return lastattemptlock;
    }

    public void setLastattemptlock(Boolean lastattemptlock) {
        this.lastattemptlock = lastattemptlock;
    }

    public Integer getDisplayattemptstatus() {
        return displayattemptstatus;
    }

    public void setDisplayattemptstatus(Integer displayattemptstatus) {
        this.displayattemptstatus = displayattemptstatus;
    }

    public Boolean getDisplaycoursestructure() {
        return displaycoursestructure;
    }

    public void setDisplaycoursestructure(Boolean displaycoursestructure) {
        this.displaycoursestructure = displaycoursestructure;
    }

    public String getSha1hash() {
        return sha1hash;
    }

    public void setSha1hash(String sha1hash) {
        this.sha1hash = sha1hash;
    }

    public String getMd5hash() {
        return md5hash;
    }

    public void setMd5hash(String md5hash) {
        this.md5hash = md5hash;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public Integer getLaunch() {
        return launch;
    }

    public void setLaunch(Integer launch) {
        this.launch = launch;
    }

    public Integer getSkipview() {
        return skipview;
    }

    public void setSkipview(Integer skipview) {
        this.skipview = skipview;
    }

    public Boolean getHidebrowse() {
        return hidebrowse;
    }

    public void setHidebrowse(Boolean hidebrowse) {
        this.hidebrowse = hidebrowse;
    }

    public Integer getHidetoc() {
        return hidetoc;
    }

    public void setHidetoc(Integer hidetoc) {
        this.hidetoc = hidetoc;
    }

    public Integer getNav() {
        return nav;
    }

    public void setNav(Integer nav) {
        this.nav = nav;
    }

    public Integer getNavpositionleft() {
        return navpositionleft;
    }

    public void setNavpositionleft(Integer navpositionleft) {
        this.navpositionleft = navpositionleft;
    }

    public Integer getNavpositiontop() {
        return navpositiontop;
    }

    public void setNavpositiontop(Integer navpositiontop) {
        this.navpositiontop = navpositiontop;
    }

    public Boolean getAuto() {
        return auto;
    }

    public void setAuto(Boolean auto) {
        this.auto = auto;
    }

    public Integer getPopup() {
        return popup;
    }

    public void setPopup(Integer popup) {
        this.popup = popup;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getTimeopen() {
        return timeopen;
    }

    public void setTimeopen(Integer timeopen) {
        this.timeopen = timeopen;
    }

    public Integer getTimeclose() {
        return timeclose;
    }

    public void setTimeclose(Integer timeclose) {
        this.timeclose = timeclose;
    }

    public Boolean getDisplayactivityname() {
        return displayactivityname;
    }

    public void setDisplayactivityname(Boolean displayactivityname) {
        this.displayactivityname = displayactivityname;
    }

    public String getScormtype() {
        return scormtype;
    }

    public void setScormtype(String scormtype) {
        this.scormtype = scormtype;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Boolean getProtectpackagedownloads() {
        return protectpackagedownloads;
    }

    public void setProtectpackagedownloads(Boolean protectpackagedownloads) {
        this.protectpackagedownloads = protectpackagedownloads;
    }

}
