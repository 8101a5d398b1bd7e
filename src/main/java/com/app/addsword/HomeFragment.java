/*
 * Builds the home screen from a banner slider, a scrolling news line and a four-row account
 * summary. onCreateView binds the views and creates the API client and the User store.
 * onViewCreated then fills the slider and starts two asynchronous requests: news and dashboard.
 * Each request has its own loading dialog, held in its own field and dismissed in its own
 * callbacks. The news callback joins every item into one TextView string, and the dashboard
 * callback turns the first result into list rows. Error bodies and failure messages go to a
 * Snackbar through toast.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.adapter.BannerSliderAdapter;
import com.app.addsword.adapter.ConfirmationAdapter;
import com.app.addsword.modal.BannerSliderModal;
import com.app.addsword.modal.ConfirmationModal;
import com.app.addsword.network.HomeDashboardNetworkModal;
import com.app.addsword.network.NewsNetowrkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    SliderView sliderView;
    RetrofitInterface api;
    User user;
    RecyclerView recyclerView;
    /**
     * dialog belongs to the dashboard request and dialog1 to the news request, so the two loading
     * dialogs overlap and are dismissed separately; each field is also passed back into
     * ShowDialog.
     */
    Dialog dialog, dialog1;
    TextView tvNews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        sliderView = view.findViewById(R.id.imageSlider);
        tvNews = view.findViewById(R.id.tvNews);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The client is created here rather than in onViewCreated because onViewCreated and the
        // loaders need it already set.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        // The stored name is the login id saved at sign-in, and it is sent as the key for the
        // dashboard request.
        user = new User(getContext());

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The slider needs no network, so it is filled before either request starts.
        slider();
        loadDashboard();
    }

    private void loadDashboard() {
        // News is requested first, so its dialog appears before the dashboard's.
        LoadNews();
        Call<List<HomeDashboardNetworkModal>> call = api.GetUserDashboardDetail(user.getName());

        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);

        call.enqueue(new Callback<List<HomeDashboardNetworkModal>>() {
            @Override
            public void onResponse(Call<List<HomeDashboardNetworkModal>> call, Response<List<HomeDashboardNetworkModal>> response) {
                if (response.isSuccessful()) {
                    // Only the first element is read; an empty list leaves the RecyclerView as it
                    // was, but the dialog is still dismissed below.
                    if (response.body().size() > 0) {

                        // Each row pairs a fixed label with one field of the first result, for
                        // example ("Balance", getBalance()).
                        List<ConfirmationModal>list=new ArrayList<>();
                        list.add(new ConfirmationModal("Credit",response.body().get(0).getCredit()));
                        list.add(new ConfirmationModal("Debit",response.body().get(0).getDebit()));
                        list.add(new ConfirmationModal("Balance",response.body().get(0).getBalance()));
                        list.add(new ConfirmationModal("Task Income",response.body().get(0).getLevelincome()));

                        ConfirmationAdapter adapter=new ConfirmationAdapter(list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();


                    }
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on both the success and the error branch, so the dialog closes whatever
                // the status code.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<HomeDashboardNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });


    }


    private void LoadNews() {
        Call<List<NewsNetowrkModal>> call = api.GetNews();
        dialog1 = LoadingDialog.ShowDialog(getContext(), false, dialog1);
        call.enqueue(new Callback<List<NewsNetowrkModal>>() {
            @Override
            public void onResponse(Call<List<NewsNetowrkModal>> call, Response<List<NewsNetowrkModal>> response) {
                if (response.isSuccessful()) {
                 if (response.body().size() > 0) {
                     // Every item is followed by the separator, so items "A" and "B" give "A || B
                     // || ".
                     String Newstext = "";
                     for(NewsNetowrkModal newsNetowrkModal: response.body()){
                            Newstext= Newstext+newsNetowrkModal.getNewsDetail()+" || ";
                     }
                      tvNews.setText(Newstext);
                      // Marks the view selected, which a marquee-ellipsized TextView needs before
                      // it scrolls.
                      tvNews.setSelected(true);

                 }
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismisses only the news dialog; the dashboard dialog is handled by its own
                // callback.
                dialog1.dismiss();
            }

            @Override
            public void onFailure(Call<List<NewsNetowrkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog1.dismiss();
            }
        });
    }


    private void toast(String msg) {
        // Callbacks can arrive after the fragment's view is destroyed, and then the message is
        // dropped instead of anchoring on a missing view.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.homeFragment), msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Fills the slider with five fixed image addresses and cycles through them left to right, one
     * every 3 seconds.
     */
    private void slider() {
        ArrayList<BannerSliderModal> list = new ArrayList<>();
        list.add(new BannerSliderModal("http://mlm-thaiinfo.weebly.com/uploads/8/2/6/8/82682722/5917454_orig.jpg"));
        list.add(new BannerSliderModal("https://mlm-thaiinfo.weebly.com/uploads/8/2/6/8/82682722/9246632_orig.jpg"));
        list.add(new BannerSliderModal("https://www.marketing91.com/wp-content/uploads/2020/02/Origin-of-Network-Marketing.jpg"));
        list.add(new BannerSliderModal("https://blog.ipleaders.in/wp-content/uploads/2018/10/BV-Acharya-31.jpg"));
        list.add(new BannerSliderModal("https://cdn.shopify.com/s/files/1/2391/5185/articles/ULTIMATE_List_of_Network_Marketing_Blogs_and_Sites_for_Guest_Blogging_wallpaper_600x.png?v=1565604262"));
        BannerSliderAdapter bannerSliderAdapter = new BannerSliderAdapter(list);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(bannerSliderAdapter);
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        // Auto-cycling has to be both enabled and started for the slider to move on its own.
        sliderView.startAutoCycle();
    }


}
