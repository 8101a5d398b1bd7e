/*
 * Declares the backend's REST endpoints and the one Retrofit client that serves them. Each method
 * returns a Call of a list of response models, which callers such as AppRepository run with
 * enqueue. Values marked with Path fill the matching braces in the relative URL, and Body models
 * are turned into JSON by Gson. Reads use GET, while user creation, fund transfer, withdrawal and
 * query requests use POST.
 */
package com.app.addsword.utils;

import com.app.addsword.network.ConfirmationDetailNetworkModal;
import com.app.addsword.network.DirectTeamNetworkModal;
import com.app.addsword.network.DownlineTeamNetworkModal;
import com.app.addsword.network.FundTransferReportNetworkModal;
import com.app.addsword.network.HomeDashboardNetworkModal;
import com.app.addsword.network.LoginNetworkModal;
import com.app.addsword.network.NewsNetowrkModal;
import com.app.addsword.network.TaskDetailNetworkModal;
import com.app.addsword.network.TaskIncomeNetworkModal;
import com.app.addsword.network.TotalWalletNetworkModal;
import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.network.WithdrawlRequestReportNetworkModal;
import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.network.post.PostRunSqlQueryNetworkModal;
import com.app.addsword.network.post.PostTransferFundTolUserNetoworkModal;
import com.app.addsword.network.post.PostWithdrawlRequestModal;
import com.app.addsword.network.post.SignUpNetworkPostModal;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitInterface {
    /**
     * Read once from the system property api.url, falling back to the default. Retrofit rejects a
     * base URL that does not end in a slash.
     */
    public static String BASE_URL=System.getProperty("api.url", "https://api.rewards-backend.example/");

    /**
     * Built once when the interface is first used and shared by every create call. Without the
     * Gson converter, Retrofit could not map the JSON replies to the model lists or the request
     * bodies to JSON.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Both values become URL path segments, for example userid u1 and password p1 give
     * UserLogin/u1/p1 under the base URL. Retrofit percent-encodes each value, so a slash in the
     * password cannot add a segment.
     */
    @GET("UserLogin/{userid}/{password}")
    Call<List<LoginNetworkModal>> UserLogin(
            @Path("userid") String userid,
            @Path("password") String password
    );

    /**
     * The whole SignUpNetworkPostModal is sent as the JSON request body. The reply is read as a
     * list of generic response models.
     */
    @POST("InsertUser")
    Call<List<PostResponseNetworkModal>> InsertUser(@Body SignUpNetworkPostModal postdata);

    @GET("GetUserDetail/{userid}")
    Call<List<UserDetailNetworkModel>> GetUserDetail(@Path("userid") String userid);


    @GET("GetUserDashboardDetail/{userid}")
    Call<List<HomeDashboardNetworkModal>> GetUserDashboardDetail(@Path("userid") String userid);

    @GET("GetTotalWallet/{userid}")
    Call<List<TotalWalletNetworkModal>> GetTotalWallet(@Path("userid") String userid);

    /**
     * Sent as GET with both ids in the path, for example user u1 and task 7 give
     * GenerateIncome/u1/7.
     */
    @GET("GenerateIncome/{userid}/{taskid}")
    Call<List<PostResponseNetworkModal>> GenerateIncome(@Path("userid") String userid,@Path("taskid") String taskid);



    @GET("GetTaskList")
    Call<List<TaskDetailNetworkModal>> GetTaskList();

    @GET("GetLevelIncomeReport/{userid}")
    Call<List<TaskIncomeNetworkModal>> GetLevelIncomeReport(@Path("userid") String userid);

    @GET("GetNews")
    Call<List<NewsNetowrkModal>> GetNews();

    @GET("GetDirectTeam/{userid}")
    Call<List<DirectTeamNetworkModal>> GetDirectTeam(@Path("userid") String userid);

    /**
     * The second segment carries sp next to the user id. The relative path spells the endpoint
     * with a lower-case d, and the server sees it as written.
     */
    @GET("GetdownlineTeam/{userid}/{sp}")
    Call<List<DownlineTeamNetworkModal>> GetDownlineTeam(@Path("userid") String userid,@Path("sp") String sp);


    @POST("TransferFund")
    Call<List<PostResponseNetworkModal>> TransferFundToUser(@Body PostTransferFundTolUserNetoworkModal postdata);

    @GET("GetFundTransferDetail/{userid}")
    Call<List<FundTransferReportNetworkModal>> GetFundTransferDetail(@Path("userid") String userid);

    /**
     * Sends a PostWithdrawlRequestModal as the JSON body, so its field spellings become the JSON
     * keys.
     */
    @POST("InsertWithdrawlRequest")
    Call<List<PostResponseNetworkModal>> InsertWithdrawlRequest(@Body PostWithdrawlRequestModal postdata);

    @GET("GetCongratulation/{userid}")
    Call<List<ConfirmationDetailNetworkModal>> GetCongratulation(@Path("userid") String userid);

    /**
     * The status segment filters the report for the given user.
     */
    @GET("GetWithdrawlRequestDetail/{userid}/{status}")
    Call<List<WithdrawlRequestReportNetworkModal>> GetWithdrawlRequestDetail(@Path("userid") String userid,@Path("status") String status);

    /**
     * Posts a PostRunSqlQueryNetworkModal body and reads the same generic response list as the
     * other POST calls.
     */
    @POST("RunSqlQuery")
    Call<List<PostResponseNetworkModal>> RunSqlQuery(@Body PostRunSqlQueryNetworkModal postdata);

}
