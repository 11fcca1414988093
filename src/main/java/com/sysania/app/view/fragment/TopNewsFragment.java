/*
 * Presents top news as a vertical card stack that the user swipes through. onActivityCreated
 * configures the CardStackLayoutManager, sizes the stack to 76% of the screen height, and attaches
 * the adapter on the first non-null response from TopViewModel. The fragment itself is the
 * CardStackListener: dragging a card down swipes it away upward, and dragging up rewinds the
 * previous card. Swiping past the last card shows a toast and the progress bar and reloads. Top
 * news also reload each time setUserVisibleHint reports the fragment visible after its layout
 * exists.
 */
package com.sysania.app.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sysania.app.R;
import com.sysania.app.databinding.ActivityCardBinding;
import com.sysania.app.view.adapter.CardAdapter;
import com.sysania.app.view_model.TopViewModel;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;

import timber.log.Timber;

public class TopNewsFragment extends Fragment implements CardStackListener {

    private CardAdapter adapter;
    private CardStackLayoutManager manager;
    private ActivityCardBinding binding;
    private TopViewModel viewModel;

    public TopNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.e("onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_card, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check skips visibility calls that arrive before onCreateView has inflated
        // the layout.
        if (isVisibleToUser && binding != null) {
            Timber.d("IsVisible %s", isVisibleToUser);
            viewModel.loadTopNews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.e("onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.e("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.e("onDetach");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("onActivityCreated");

        manager = new CardStackLayoutManager(getActivity(), this);
        viewModel = ViewModelProviders.of(this).get(TopViewModel.class);

        //card height based on percentage of screen height
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = binding.cardStackView.getLayoutParams();
        params.height = (int) (screenHeight * 0.76); // 76%

        // Five cards are visible, stacked from the top, with each card behind offset and scaled
        // down; a drag of 30% counts as a swipe, tilt is capped at 20 degrees, and only vertical
        // movement is allowed.
        manager.setStackFrom(StackFrom.Top);
        manager.setVisibleCount(5);
        manager.setTranslationInterval(10.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.VERTICAL);
        manager.setCanScrollHorizontal(false);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());

        // The rewind setting is assigned just before rewind() because the manager uses whatever
        // setting it currently holds; this brings back the previous card from the bottom, slowly
        // and decelerating.
        binding.rewind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                                                                            .setDirection(Direction.Bottom)
                                                                            .setDuration(Duration.Slow.duration)
                                                                            .setInterpolator(new DecelerateInterpolator())
                                                                            .build();
                manager.setRewindAnimationSetting(setting);
                binding.cardStackView.rewind();
            }
        });

        binding.cardStackView.setLayoutManager(manager);


        // Starts empty; the observer attaches it on the first non-null response and later only
        // replaces its data.
        adapter = new CardAdapter(new ArrayList<>());

        // Null responses are ignored here, so the progress bar stays visible until real data
        // arrives.
        viewModel.observeTopNews().observe(getViewLifecycleOwner(), topNewsResponse -> {
            if (topNewsResponse != null) {
                Timber.d("Top News Updated");
                adapter.updateData(topNewsResponse.getTopNews());
                if (binding.cardStackView.getAdapter() == null) {
                    Timber.d("Adapter Null");
                    binding.cardStackView.setAdapter(adapter);
                }

                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
        Timber.e("onCardDragging :  Direction :" + direction);
        if (direction.equals(Direction.Bottom)) {
            Timber.e("BOTTOM");
            SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                                                                        .setDirection(Direction.Top)
                                                                        .setDuration(Duration.Normal.duration)
                                                                        .setInterpolator(new LinearInterpolator())
                                                                        .build();
            manager.setSwipeAnimationSetting(setting);
            binding.cardStackView.swipe();
        } else if (direction.equals(Direction.Top)) {
            Timber.e("TOP");
            RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                                                                                .setDirection(Direction.Bottom)
                                                                                .setDuration(Duration.Normal.duration)
                                                                                .setInterpolator(new DecelerateInterpolator())
                                                                                .build();
            manager.setRewindAnimationSetting(setting);
            binding.cardStackView.rewind();
        }
    }

    @Override
    public void onCardSwiped(Direction direction) {
        // The top position equals the item count only once the last card is gone; e.g. with 10
        // cards it reaches 10 after the tenth swipe, which triggers the reload.
        if (manager.getTopPosition() == adapter.getItemCount()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Finished", Toast.LENGTH_SHORT).show();
            viewModel.loadTopNews();
        }
    }

    @Override
    public void onCardRewound() {
        Timber.e("onCardRewound");
    }

    @Override
    public void onCardCanceled() {
        Timber.e("onCardCanceled");
    }

    @Override
    public void onCardAppeared(View view, int position) {
        Timber.e("onCardAppeared : " + position);
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        Timber.e("onCardDisappeared : " + position);
    }
}
