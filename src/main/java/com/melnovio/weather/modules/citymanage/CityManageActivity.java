/*
 * Screen for searching and picking a city. It starts with a list passed in through the intent,
 * sends each non-empty edit of the query box to CityManageViewModel and shows the results that
 * view model posts. When a city is tapped, it saves that city on an IO thread and returns its
 * formattedId to the caller. The layout views must be found before bindData wires the adapter to
 * them. A native banner ad is requested into the fl_ad container on every start, and its loader is
 * built only once.
 */
package com.melnovio.weather.modules.citymanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.StatusBarUtils;
import com.doads.common.bean.ItemBean;
import com.doads.new1.AdLoaderFactory;
import com.doads.new1.INativeAdRequestConfigProvider;
import com.doads.new1.ZpNativeAdLoader;
import com.doads.new1.ZpNativeAdSceneListener;
import com.doads.utils.AdUtils;
import com.doads.utils.DimenUtils;
import com.melnovio.weather.BaseActivity;
import com.melnovio.weather.R;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.modules.citymanage.adapter.CityAdapter;

import app.analytics.Logger;
import com.melnovio.weather.model.resource.Resource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import dl.position.PositionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import dl.scheduler.Schedulers;

import java.util.List;

public class CityManageActivity extends BaseActivity {


    private static final String TAG = "CityManageActivity_log";

    private FrameLayout mBannerAdContainer;
    private Toolbar toolbar;
    private EditText etQuery;
    private RecyclerView rvCityResult;
    private CityAdapter adapter;
    /**
     * Starting list from the intent, shown again whenever the query box is cleared.
     */
    private List<Location> initList;

    private CityManageViewModel viewModel;

    /**
     * Holds only the latest save subscription: each selection overwrites it, and onStop disposes
     * whatever it holds.
     */
    private Disposable disposable;
    private ZpNativeAdLoader mNativeAdLoader;
    private ZpNativeAdLoader.ZpAdScene mNativeAdScene;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sw_activity_city_query);
        // The result is OK without data by default, so leaving through the toolbar or back still
        // reports OK. A selection later replaces it with an intent carrying formattedId.
        setResult(Activity.RESULT_OK);
        // initView must run first, because bindData uses rvCityResult, which initView looks up.
        initView();
        bindData();
        Logger.log("City_add_Page_Show");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen asks the loader for a fresh ad.
        loadNativeAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing drops the pending result callback, so a save still running when the screen
        // stops will not set the result or finish the activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void bindData() {
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CityManageViewModel.class);
        adapter = new CityAdapter(this);
        // Unchecked cast; if the extra is missing, the adapter is given null.
        initList = (List<Location>) getIntent().getSerializableExtra("intent_data");
        adapter.setData(initList, "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCityResult.setLayoutManager(linearLayoutManager);
        rvCityResult.setAdapter(adapter);

        adapter.setOnCitySelectedListener(new CityAdapter.CitySelectedListener() {
            @Override
            public void onCitySelected(Location location) {
                disposable = Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // The chosen city becomes the current position
                                if (getIntent().getBooleanExtra("add_city_self", false)) {
                                    // Position state is reset and the location is marked current
                                    // before the save, so the stored location already reflects the
                                    // change.
                                    PositionManager.reset();
                                    location.setCurrentPosition();
                                }
                                // Runs on the IO scheduler chosen below, which keeps the
                                // repository write off the main thread.
                                WeatherRepository.getInstance().saveLocation(location);
                                // Only this emission triggers the result. No completion or error
                                // handler is given, so a failing save never reaches the consumer
                                // and the screen stays open.
                                emitter.onNext("success");
                            }
                        }
                ).subscribeOn(Schedulers.ioSchedulerOrDefault()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Intent intent = new Intent();
                        // The result carries only formattedId, not the location object itself.
                        intent.putExtra("formattedId", location.getFormattedId());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop after it is destroyed.
        viewModel.getQueryResult().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource cityModelResource) {
                // Unchecked cast of the resource data. Loading, success and error resources all
                // carry a list, so each posting repaints the list, including the empty one shown
                // while a search runs.
                adapter.setData((List<Location>) cityModelResource.data, cityModelResource.getMessage());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.init(this);
        etQuery = findViewById(R.id.et_query);
        rvCityResult = findViewById(R.id.rv_city_result);
        etQuery.addTextChangedListener(textWatcher);
        toolbar = findViewById(R.id.toolbar);
        mBannerAdContainer = findViewById(R.id.fl_ad);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Created at field initialisation, before onCreate; it reads adapter and viewModel only when
     * the text changes.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Spaces are stripped anywhere in the text, so 'new york' is queried as 'newyork', and
            // a box holding only spaces counts as empty.
            String queryKey = s.toString().replace(" ", "");
            if (TextUtils.isEmpty(queryKey)) {
                // Clearing the box restores the starting list without running a new query.
                if (adapter != null && initList != null) {
                    adapter.setData(initList, "");
                    adapter.notifyDataSetChanged();
                }
            } else {
                viewModel.queryCity(queryKey);
            }
        }
    };

    public void loadNativeAd() {
        if (mNativeAdLoader == null) {
            // Built only once per activity instance; later starts reuse this loader and the scene
            // created below.
            mNativeAdLoader = AdLoaderFactory.createNativeAdLoader("BannerMain");
            ZpNativeAdSceneListener mNativeAdSceneListener = new ZpNativeAdSceneListener() {
                @Override
                public void onAdPrepared() {
                    // If showAd reports failure, the container is hidden so that no empty slot
                    // stays on screen.
                    if (!mNativeAdLoader.showAd(CityManageActivity.this, mBannerAdContainer)) {
                        if (mBannerAdContainer != null) {
                            mBannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdImpressed() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    // Hides the container once the ad is closed; nothing in this class makes it
                    // visible again.
                    if (mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }
            };
            INativeAdRequestConfigProvider mNativeAdConfigProvider = new INativeAdRequestConfigProvider() {
                @Override
                @NonNull
                public String getAdPositionTag() {
                    return "BannerMain";
                }

                @Override
                @Nullable
                public String getChanceKey() {
                    return "Chance";
                }

                @Override
                @Nullable
                public String getChanceValue() {
                    return "WeatherItem";
                }

                @Nullable
                @Override
                public List<ItemBean> getAdRequestStrategy() {
                    // The strategy list is looked up by the same position tag returned above.
                    String posId = getAdPositionTag();
                    return AdUtils.getItemBeanList(posId);
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    return DimenUtils.getAdWidthDp(10);
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    // The accepted ad height is fixed at 64 dp, while the width comes from
                    // DimenUtils.
                    return 64;
                }

                @Override
                public int getDrawAdAcceptedWithInDp() {
                    return 0;
                }

                @Override
                public int getDrawAdAcceptedHeightInDp() {
                    return 0;
                }
            };
            mNativeAdScene = new ZpNativeAdLoader.ZpAdScene.Builder(mNativeAdSceneListener, mNativeAdConfigProvider).build();
        }
        // Both calls run on every start: they register the same scene again and ask the loader to
        // prepare an ad, which onAdPrepared then shows, or it hides the container.
        mNativeAdLoader.onAdSceneCreate(mNativeAdScene);
        mNativeAdLoader.prepareAdForReason();
    }
}
