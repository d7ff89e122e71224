/*
 * Lists on-demand items and starts playback of the tapped one in the player picked by a stored
 * integer setting. onViewCreated creates the view model, sets up a horizontal grid, starts loading
 * items and reads playerType from preferences, defaulting to 1. A click with playerType 0 or 1
 * opens an in-app activity with name, image and stream URL extras. With 2 or any other value, the
 * stream URI goes to an external app when its package is installed; otherwise a dialog offers to
 * open a download page. Every stream URL comes from buildStreamUrl, which asks for the last 23
 * hours.
 */
package com.melmeren.hometv.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import adapters.OnDemandAdapter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import com.melmeren.hometv.activities.VodActivity;
import com.melmeren.hometv.activities.VodVlcActivity;
import com.melmeren.hometv.utils.GridLayoutManager;
import com.studio.mdhometv.R;

import factory.ViewModelFactory;

import helper.UrlHelper;
import helper.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import model.OnDemandItem;

import obfuse3.obfuse.StringPool;

import ondemand.OnDemandViewModel;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.OnItemClickListener {
    @BindView(R.id.movies_list_recycler)
    RecyclerView mRecyclerView;
    ViewModelFactory viewModelFactory;
    private OnDemandAdapter adapter;
    private OnDemandViewModel viewModel;
    /**
     * Read once in onViewCreated, so a changed setting takes effect only when the view is created
     * again.
     */
    private int playerType;

    private void showDownloadDialog(String appName, final String packageName) {

        String message = getString(R.string.download_msg, appName);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesBtn = view.findViewById(R.id.yes_button);
        Button cancelBtn = view.findViewById(R.id.cancel_button);
        TextView messageTitle = view.findViewById(R.id.dialog_title);
        TextView messageText = view.findViewById(R.id.dialog_text);

        yesBtn.setText(getResources().getString(R.string.download));
        cancelBtn.setText(getResources().getString(R.string.cancel));
        messageText.setText(message);
        messageTitle.setText(getResources().getString(R.string.important));

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before the button listeners are attached; cancel dismisses it.
        dialog.show();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String action = StringPool.PPgiKym();
                // If the first URI has no handler, the second is tried; if neither has one, nothing
                // opens.
                try {
                    startActivity(new Intent(action, Uri.parse(StringPool.phXWDM() + packageName)));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(action, Uri.parse(StringPool.aKG() + packageName)));
                    } catch (ActivityNotFoundException none) {
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    // The stream starts 23 hours back; the duration is passed in minutes
    private String buildStreamUrl(String id, String extension) {
        // 23 hours is 1380 minutes, sent as the string "1380".
        String duration = String.valueOf(TimeUnit.HOURS.toMinutes(23));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(StringPool.vXyAm()));
        // The start time is now minus 82,800,000 ms (23 hours), then formatted in the calendar's
        // time zone; for example, at 20:00 in that zone the start is 21:00 the day before.
        Date startDate = new Date(calendar.getTime().getTime() - TimeUnit.MILLISECONDS.convert(23, TimeUnit.HOURS));
        calendar.setTime(startDate);
        String date = DateFormat.format(StringPool.KzjZnn(), calendar).toString();
        return UrlHelper.buildStreamUrl(id, date, duration, extension);
    }

    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is the only case reported as false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void loadVods() {
        // fetchItems starts the load, and the observer, tied to the view's lifecycle, pushes each
        // emitted list into the adapter.
        viewModel.fetchItems();
        viewModel.getItems().observe(getViewLifecycleOwner(), new Observer<List<OnDemandItem>>() {
            @Override
            public void onChanged(List<OnDemandItem> items) {
                adapter.setItems(items);
            }
        });
    }

    private void playWithMxPlayer(Uri streamUri) {
        // The intent names both the stream's MIME type and the target package, so only that
        // package can receive it.
        Intent intent = new Intent(StringPool.eigI());
        intent.setDataAndType(streamUri, StringPool.uEPIz());
        intent.setPackage(StringPool.yzwlFObsw());
        startActivity(intent);
    }

    private void playWithVlc(Uri streamUri) {
        Intent intent = new Intent(StringPool.yAGYNm());
        String vlcPackage = StringPool.pYjTJmNE();
        intent.setPackage(vlcPackage);
        // The normalizing setter lowercases the URI scheme and MIME type, and setComponent then
        // fixes the exact activity inside that package.
        intent.setDataAndTypeAndNormalize(streamUri, StringPool.FsORm());
        intent.setComponent(new ComponentName(vlcPackage, StringPool.zd()));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ondemand;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnDemandViewModel.class);
        setupRecyclerView();
        loadVods();
        playerType = Utils.preferences.getInt(StringPool.bN(), 1);
    }

    public void setupRecyclerView() {
        adapter = new OnDemandAdapter(requireActivity(), this);
        // Uses a span count of 3 with horizontal scrolling, instead of the screen-based column
        // count used for movies.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        String url = StringPool.bC();
        String title = StringPool.lxcOqkTG();
        String type = StringPool.Kg();
        // Values 0 and 1 choose an activity and fall through to the extras below; 2 and every
        // other value end the method inside their branch.
        if (playerType == 0) {
            intent = new Intent(requireActivity(), VodVlcActivity.class);
        } else if (playerType == 1) {
            intent = new Intent(requireActivity(), VodActivity.class);
        } else if (playerType == 2) {
            // Hands the stream over only when the target package is installed; otherwise it shows
            // the download dialog for that package.
            if (isAppInstalled(requireActivity(), StringPool.yzwlFObsw())) {
                Uri streamUri = Uri.parse(buildStreamUrl(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8"));
                playWithMxPlayer(streamUri);
                return;
            } else {
                showDownloadDialog(getString(R.string.mx_player), StringPool.yzwlFObsw());
                return;
            }
        } else {
            if (isAppInstalled(requireActivity(), StringPool.pYjTJmNE())) {
                Uri streamUri = Uri.parse(buildStreamUrl(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8"));
                playWithVlc(streamUri);
                return;
            } else {
                showDownloadDialog(getString(R.string.vlc_player), StringPool.pYjTJmNE());
                return;
            }
        }
        // The extra keys come from the pool strings above, except the literal "image"; the item is
        // looked up again by position for each value.
        intent.putExtra(type, "onDemand");
        intent.putExtra(title, adapter.getItem(position).getName());
        intent.putExtra("image", adapter.getItem(position).getImage());
        intent.putExtra(url, buildStreamUrl(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injection.Injector.inject(this);
    }
}
