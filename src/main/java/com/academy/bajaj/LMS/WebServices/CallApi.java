/*
 * Turns screen requests into asynchronous HTTP calls. A screen passes itself and a map of request
 * fields, and the method picks one of three ApiService proxies and enqueues the call. Later it
 * hands the parsed model to one named method on that same screen. All three Retrofit instances
 * share one Gson and one OkHttpClient, so they share its connection pool, its interceptor and its
 * timeouts. The login calls close the DialogHelper singleton's dialog on their error paths, and
 * every sales call closes it on every outcome, before the screen sees any data.
 */
package com.academy.bajaj.LMS.WebServices;

import android.util.Log;
import android.widget.Toast;

import com.academy.bajaj.LMS.Activity.CourseListActivity;
import com.academy.bajaj.LMS.Activity.LoginActivity;
import com.academy.bajaj.LMS.Activity.RegistrationActivity;
import com.academy.bajaj.LMS.ApiConstant.ApiConstant;
import com.academy.bajaj.LMS.Model.CourseListModel.CourseListModel;
import com.academy.bajaj.LMS.Model.LoginModel.LoginDetailData;
import com.academy.bajaj.LMS.Model.LoginModel.LoginModel;
import com.academy.bajaj.LMS.Model.RegisterUser;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.SALES.BookMark.BookMark_Activity;
import com.academy.bajaj.SALES.BookMark.SaveBookmarkApiResp;
import com.academy.bajaj.SALES.Compare.Compare_Frag;
import com.academy.bajaj.SALES.Home.SalesHome_Adapter;
import com.academy.bajaj.SALES.Home.Sales_HomeFrag;
import com.academy.bajaj.SALES.Models.BookMark.BookMarkModel;
import com.academy.bajaj.SALES.Models.Compare.BothProductListModel;
import com.academy.bajaj.SALES.Models.ComparisionDetails.ComparisionModel;
import com.academy.bajaj.SALES.Models.ProductDetails_List.ProductDetails_Model;
import com.academy.bajaj.SALES.Models.mainProductList.ProductList_Model;
import com.academy.bajaj.SALES.ProductDetails.ProductDetails_Activity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit clients for the main, Moodle and sales services. Every request is sent with
 * enqueue, so each method returns at once and the result arrives later through a callback on the
 * passed screen. With Retrofit's Android default, that callback runs on the main thread. A null
 * body or a failed call is only logged, and the screen is never told, except on the registration
 * and login calls, which show a message instead. The shared Gson accepts lenient JSON, skips
 * transient fields, and does not escape characters such as < and & when writing.
 */
public class CallApi {

    // GSON OBJECTS
    Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .disableHtmlEscaping()
            .setLenient()
            .create();

    /**
     * One client serves all three Retrofit instances. Only connectTimeout is raised, to 600
     * seconds (ten minutes) for opening the connection. Read and write timeouts keep OkHttp's
     * defaults of ten seconds each, so a slow reply can still fail long before the connect limit
     * is reached.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                // passes every request on unchanged
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Chain.request() gives the request as Retrofit built it, with its method,
                    // URL, headers and body already set.
                    Request original = chain.request();
                    // newBuilder().build() yields an equal copy. Any header or URL change made on
                    // this builder would reach every service, because the client is shared by all
                    // three.
                    Request request = original.newBuilder().build();
                    // proceed passes the request on to the network and returns its response, which
                    // then goes back to Retrofit for conversion by the Gson converter.
                    return chain.proceed(request);
                }
            }) .connectTimeout(600, TimeUnit.SECONDS)
            .build();

    //  RETROFIT OBJECT

    Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConstant.server("https://staging.example/IBApi/")).client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson)).build();

    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in a slash.
     * Relative endpoint paths in ApiService are resolved against this base.
     */
    Retrofit retrofitMoodle = new Retrofit.Builder().baseUrl(ApiConstant.server("https://academy.example/")).client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson)).build();

    /**
     * Built with the same arguments, client and converter as retrofitMoodle, so requests through
     * serviceSales take the same route as those through serviceMoodel.
     */
    Retrofit retrofit_Sales = new Retrofit.Builder().baseUrl(ApiConstant.server("https://academy.example/")).client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson)).build();


 //   API SERVICES FOR THE MAIN, MOODLE AND SALES CLIENTS

    ApiService service = retrofit.create(ApiService.class);
    /**
     * Each create call returns a proxy of ApiService bound to its own Retrofit instance. The same
     * interface method therefore resolves against a different base depending on whether it is
     * called on service, serviceMoodel or serviceSales.
     */
    ApiService serviceMoodel = retrofitMoodle.create(ApiService.class);
    ApiService serviceSales = retrofit_Sales.create(ApiService.class);



//   CALL APIS
    public void requestregistrationCredential(final RegistrationActivity context, HashMap<String, String> body) {
        // Creating the Call sends nothing; the request goes out only at enqueue. A Call can be
        // enqueued just once, which is why each method builds a fresh one and calling a method
        // twice sends two separate requests.
        Call<RegisterUser> call = service.registerUser(body);
        // The anonymous callback holds a reference to context until it runs, so the screen object
        // stays reachable for the whole life of the request, up to the timeouts.
        call.enqueue(new Callback<RegisterUser>() {
            @Override
            public void onResponse(Call<RegisterUser> call, retrofit2.Response<RegisterUser> response) {

                // Logs the raw response summary, which holds the protocol, HTTP status code,
                // message and URL, whether or not a body was parsed.
                Log.d("CallApi", String.valueOf(response));
                // Retrofit gives a null body for any non-2xx status and for an empty 204 or 205
                // reply, so those cases reach the message below.
                if (response.body() != null) {
                    // response.body() returns the same stored object each time, so reading it
                    // again for the log below does not parse the reply twice.
                    context.resgistrationResponse(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    // A non-2xx status lands here. Its error text stays in response.errorBody()
                    // and is never read, so the log line is the same for every status code.
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                    Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<RegisterUser> call, Throwable t) {
                // This is called for network errors, timeouts, and replies Gson could not parse
                // even in lenient mode. The screen shows a message.
                Log.e("OTH_RES_Error", t.toString());
                t.printStackTrace();
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }



    // login API function
    public void requestLoginCredential(final LoginActivity context, HashMap<String, String> body) {
        // Login goes through the main client with a field map. The Moodle login below uses a
        // different client and separate arguments.
        Call<LoginModel> call = service.loginUser(body);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, retrofit2.Response<LoginModel> response) {

                Log.d("CallApi", String.valueOf(response));
                // Only the null-body branch dismisses the dialog here. On success the dialog is
                // left as it is unless context.loginResponse closes it.
                if (response.body() != null) {
                    context.loginResponse(response.body());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                    DialogHelper.getInstance().dialogDismiss();
                    Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                t.printStackTrace();
                // A failed call also closes the dialog, so the login screen is not left with it
                // open after a timeout or network error.
                DialogHelper.getInstance().dialogDismiss();
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The String parameter named service hides the field service inside this method. The name here
     * means the passed string, which is only forwarded to loginMoodleUser; the main ApiService is
     * not used.
     */
    public void requestMoodleLoginCredential(final LoginActivity context, String username, String password,String service) {
        // Sends the three values as separate arguments rather than a map, through the Moodle
        // client instead of the main one.
        Call<LoginDetailData> call = serviceMoodel.loginMoodleUser(username,password,service);
        call.enqueue(new Callback<LoginDetailData>() {
            @Override
            public void onResponse(Call<LoginDetailData> call, retrofit2.Response<LoginDetailData> response) {

                Log.d("CallApi", String.valueOf(response));
                if (response.body() != null) {
                    // Any reply that parses counts as a body, even one whose fields are all null.
                    // Only a missing body reaches the else branch, so server-side error replies
                    // that still parse go to loginMoodleResponse.
                    context.loginMoodleResponse(response.body());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                    DialogHelper.getInstance().dialogDismiss();
                    Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LoginDetailData> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                t.printStackTrace();
                DialogHelper.getInstance().dialogDismiss();
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This uses the Moodle client. Unlike the login calls and the sales calls below, neither branch
     * touches DialogHelper.
     */
    public void requestCourseListCredential(final CourseListActivity context, HashMap<String, String> body) {
        // The map is sent to courseList exactly as the caller built it. This method adds no token
        // or extra fields of its own.
        Call<CourseListModel> call = serviceMoodel.courseList(body);
        call.enqueue(new Callback<CourseListModel>() {
            @Override
            public void onResponse(Call<CourseListModel> call, retrofit2.Response<CourseListModel> response) {

                Log.d("CallApi", String.valueOf(response));
                if (response.body() != null) {
                    context.courseListResponse(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<CourseListModel> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                t.printStackTrace();
            }
        });
    }


    // Sales API -Home

    public void requestSalesgetProducList(final Sales_HomeFrag context, HashMap<String, String> body) {
        // The request map goes to getProductList unchanged, through the sales client.
        Call<ProductList_Model> call = serviceSales.getProductList(body);
        call.enqueue(new Callback<ProductList_Model>() {
            @Override
            public void onResponse(Call<ProductList_Model> call, retrofit2.Response<ProductList_Model> response) {

                Log.d("CallApi", String.valueOf(response));
                // Dismissing before the null check closes the dialog for both a parsed body and a
                // null one. It also runs before productList, so any dialog productList opens is
                // not closed by this callback.
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.productList(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<ProductList_Model> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }

    public void requestBookmarkList(final BookMark_Activity context, HashMap<String, String> body) {
        // getbookmarkList shares serviceSales with the product, bookmark and comparison calls, so
        // all of them resolve against the same base.
        Call<BookMarkModel> call = serviceSales.getbookmarkList(body);
        call.enqueue(new Callback<BookMarkModel>() {
            @Override
            public void onResponse(Call<BookMarkModel> call, retrofit2.Response<BookMarkModel> response) {

                Log.d("CallApi", String.valueOf(response));
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.bookmarkList(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<BookMarkModel> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }



    /**
     * This method shares its name with the screen method it calls, Compare_Frag.bothProductList,
     * but the two take different arguments: a request map here and the parsed model there.
     */
    public void bothProductList(final Compare_Frag context, HashMap<String, String> body) {
        Call<BothProductListModel> call = serviceSales.getbothProductList(body);
        call.enqueue(new Callback<BothProductListModel>() {
            @Override
            public void onResponse(Call<BothProductListModel> call, retrofit2.Response<BothProductListModel> response) {

                Log.d("CallApi", String.valueOf(response));
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.bothProductList(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<BothProductListModel> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * The receiver is an adapter rather than an Activity. No Toast is shown on any branch, so no
     * Context is needed from it.
     */
    public void saveBookmark(final SalesHome_Adapter context, HashMap<String, String> body) {
        Call<SaveBookmarkApiResp> call = serviceSales.saveBookmarkk(body);
        call.enqueue(new Callback<SaveBookmarkApiResp>() {
            @Override
            public void onResponse(Call<SaveBookmarkApiResp> call, retrofit2.Response<SaveBookmarkApiResp> response) {

                Log.d("CallApi", String.valueOf(response));
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.saveBookmark(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<SaveBookmarkApiResp> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * This sends to the same saveBookmarkk endpoint as saveBookmark. The two differ only in which
     * object receives the reply, which here comes with the bike id it answers.
     */
    public void removeBookmark(final BookMark_Activity context, HashMap<String, String> body) {
        // The callback captures body itself, not a copy, so the map must still hold bike_id when
        // the reply arrives.
        Call<SaveBookmarkApiResp> call = serviceSales.saveBookmarkk(body);
        call.enqueue(new Callback<SaveBookmarkApiResp>() {
            @Override
            public void onResponse(Call<SaveBookmarkApiResp> call, retrofit2.Response<SaveBookmarkApiResp> response) {

                Log.d("CallApi", String.valueOf(response));
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    // bike_id is read from the request map when the reply arrives, not when the
                    // call is made. With a body holding bike_id=12, removeBookmark gets the
                    // response and "12". A missing key gives null, and a change the caller makes
                    // to the map in the meantime shows up here.
                    context.removeBookmark(response.body(), body.get("bike_id"));
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<SaveBookmarkApiResp> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }

    public void requestSales_productDetails(final ProductDetails_Activity context, HashMap<String, String> body) {
        Call<ProductDetails_Model> call = serviceSales.getProductDeatil(body);
        call.enqueue(new Callback<ProductDetails_Model>() {
            @Override
            public void onResponse(Call<ProductDetails_Model> call, retrofit2.Response<ProductDetails_Model> response) {

                Log.d("CallApi", String.valueOf(response));
                // The dismiss runs before productDetails, so the details screen is populated only
                // after the dialog has been told to close.
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.productDetails(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    DialogHelper.getInstance().dialogDismiss();
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<ProductDetails_Model> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                t.printStackTrace();
                // This handler prints the stack trace before dismissing, while the other sales
                // failure handlers dismiss first. Either order closes the dialog.
                DialogHelper.getInstance().dialogDismiss();
            }
        });
    }

    /**
     * Compare_Frag also receives bothProductList, so one screen can have two replies arriving in
     * either order. Each callback dismisses the same DialogHelper dialog, so the first reply to
     * arrive calls dismiss even while the other is still pending.
     */
    public void requestCompariosnDetails(final Compare_Frag context, HashMap<String, String> body) {
        Call<ComparisionModel> call = serviceSales.getComparision(body);
        call.enqueue(new Callback<ComparisionModel>() {
            @Override
            public void onResponse(Call<ComparisionModel> call, retrofit2.Response<ComparisionModel> response) {

                Log.d("CallApi", String.valueOf(response));
                // As in the other sales calls, the dialog is closed before comparisionDetailsList
                // runs, on both the body and the null-body branch.
                DialogHelper.getInstance().dialogDismiss();
                if (response.body() != null) {
                    context.comparisionDetailsList(response.body());
                    Log.d("DATA123", response.body().toString());
                } else {
                    Log.d("OTH_RES", "ERROR14 : " + "Server Error");
                }
            }
            @Override
            public void onFailure(Call<ComparisionModel> call, Throwable t) {
                Log.e("OTH_RES_Error", t.toString());
                DialogHelper.getInstance().dialogDismiss();
                t.printStackTrace();
            }
        });
    }





}
