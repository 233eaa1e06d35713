/*
 * Shows a web form inside a WebView, reached with a "url" and optional "formid" in its arguments,
 * and surrounds it with a header and a side drawer menu. onCreateView reads the language flag from
 * shared preferences, wires the header icons and drawer items, builds the target URL, and starts
 * loading it. The drawer can open other activities or replace the content frame with other
 * fragments, or open a help desk dialog. That dialog picks Bangla or English text from the
 * language flag and offers call and email actions. A separate FAQ dialog turns two parallel lists
 * of strings into nested lists that an expandable list adapter reads from a shared static field.
 */
package com.norvirio.amarshorkar.Fragments.a_mygov;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.norvirio.amarshorkar.Adapter.MyFaqAdapter;
import com.norvirio.amarshorkar.AdditionalClasses.GlobalVar;
import com.norvirio.amarshorkar.R;
import com.norvirio.amarshorkar.activity.DashBoardActivity2;
import com.norvirio.amarshorkar.activity.NotificationActivity;
import com.norvirio.amarshorkar.activity.SettingActivity;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Deprecated APIs such as ProgressDialog and getFragmentManager are used throughout, so the
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings("deprecation")
public class AppWebviewFragment extends Fragment {
    /**
     * FAQ question texts; callAllArrays refills it, and index i goes with index i of faqAnswers.
     */
    ArrayList<String> faqQuestions;
    ArrayList<String> faqAnswers;
    /**
     * Nested lists that methodFAQPopUp assembles and publishes through GlobalVar.gFaqList for
     * MyFaqAdapter.
     */
    ArrayList<ArrayList<String>> arrayListQs;
    ArrayList<String> qNameArrayList;
    ArrayList<String> arrayListAns;
    /**
     * The WebView that shows webUrl; it must be assigned before loadOldWebViewMethod runs.
     */
    WebView Wview;
    /**
     * Progress dialog shown while the WebView is being set up in loadOldWebViewMethod.
     */
    private ProgressDialog loadinbar;
    private ExpandableListView mExpandableList;
    private Context mContext;
    /**
     * Address to load, taken from the "url" argument and possibly extended with formId.
     */
    private String webUrl;
    private String formId;
    private DrawerLayout mDrawerLayout;
    private ImageView mCustomHamburgMenuId;
    private NavigationView mNavigationView;
    private ShimmerFrameLayout shimmer_view_container;
    private SharedPreferences sharedPreferences;
    /**
     * Language flag from preferences: true selects English help desk texts, false selects Bangla.
     */
    private boolean isEnTrue;
    private ImageView notificationIv;
    private ImageView headerBack;

    /**
     * Inflates the layout, records this screen in GlobalVar, and wires every click handler. It
     * builds webUrl and starts the load before returning the view. The order of the steps matters
     * because the later steps use fields set by the earlier ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_webview, container, false);
        mContext = getContext();
        // These are shared static fields in GlobalVar, so other screens see this fragment as the
        // current one and find no previous name.
        GlobalVar.fragmentName = "AppWebviewFragment";
        GlobalVar.lastFragmentName = "";
        // mContext must already be set, because getPreference reads preferences through it. It
        // must also run before any dialog reads isEnTrue.
        getPreference();
        GlobalVar.orangeclick(view,mContext);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder keeps running until the WebViewClient's onPageFinished stops and
        // hides it.
        shimmer_view_container.startShimmerAnimation();
        Wview = view.findViewById(R.id.webView);
        // Created here because loadOldWebViewMethod shows and dismisses it.
        loadinbar = new ProgressDialog(getContext());
        loadinbar.setCanceledOnTouchOutside(false);
        notificationIv = view.findViewById(R.id.notification_Iv_Id);
        headerBack = view.findViewById(R.id.headerBackIcon);


        // Replaces the shared content frame with the notification list and adds the change to the
        // back stack, so Back returns to this web page.
        notificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationFragment notificationFragment = new NotificationFragment();
                FragmentTransaction fr = getFragmentManager().beginTransaction();
                fr.replace(R.id.frame_layout_id, notificationFragment);
                fr.addToBackStack("webviewFragemnt");
                notificationFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                notificationFragment.setExitTransition(new Slide(Gravity.LEFT));

                fr.commit();
            }
        });
        // Starts the dashboard as a new activity instead of popping this fragment off the back
        // stack.
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DashBoardActivity2.class);
                startActivity(intent);
            }
        });
        // Reads both arguments. If getArguments() throws, the exception is only logged and the
        // fields keep their current values.
        try {
            webUrl = getArguments().getString("url");
            formId = getArguments().getString("formid");
        } catch (Exception ex) {
            Log.d("", "onCreateView: ");
        }
        // For a service URL that ends with the id query parameter, the form id is appended to it.
        // For example, a url ending in "?id=" with formid "42" becomes the same url ending in
        // "?id=42".
        if (webUrl.contains("http://eksheba.gov.bd/service/?id=")) {
            webUrl = webUrl+formId;
        }
       // Depends on Wview, loadinbar and shimmer_view_container, all assigned above.
       loadOldWebViewMethod();
        mDrawerLayout = view.findViewById(R.id.blankbackgroundId);
        mCustomHamburgMenuId = view.findViewById(R.id.menu_button_id);
        mCustomHamburgMenuId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        });
        mNavigationView = view.findViewById(R.id.nav_view);


        // Each drawer item either starts an activity, shows a dialog, or replaces the content
        // frame with another fragment.
        mNavigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {
                        final int id = menuItem.getItemId();
                        // Marks the tapped item as checked and closes the drawer before acting on
                        // the choice.
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        if (id == R.id.settingsitem1) {
                            Intent intent = new Intent(getActivity(), SettingActivity.class);
                            startActivity(intent);
                        } else if (id == R.id.settingsitem2) {

                            Intent intent = new Intent(getActivity(), NotificationActivity.class);
                            startActivity(intent);
                        } else if (id == R.id.settingsitem6) {


                            // The help desk dialog reads isEnTrue, which getPreference loaded when
                            // the view was created.
                            methodHelpDeskPopUp();
                        } else if (id == R.id.settingsitem9) {
                            // The privacy screen is pushed onto the back stack, so Back comes back
                            // here.
                            PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.addToBackStack("webViewFragment");
                            fragmentTransaction.replace(R.id.frame_layout_id, privacyPolicyFragment);
                            fragmentTransaction.commit();
                        } else if (id == R.id.settingsitem7) {
                            // This path goes through the activity's support fragment manager, with
                            // mContext cast to AppCompatActivity. It is not added to the back
                            // stack.
                            FaqFragment faqFragment = new FaqFragment();
                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame_layout_id, faqFragment);
                            faqFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                            faqFragment.setExitTransition(new Slide(Gravity.LEFT));

                            fragmentTransaction.commit();

                        } else if (id == R.id.settingsitem8) {

                        } else if (id == R.id.settingsitemOther) {
                            // Replaces the content frame and sets slide transitions, without
                            // adding a back stack entry.
                            FacebookCommunitiesFragment facebookCommunitiesFragment = new FacebookCommunitiesFragment();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame_layout_id, facebookCommunitiesFragment);
                            facebookCommunitiesFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                            facebookCommunitiesFragment.setExitTransition(new Slide(Gravity.LEFT));

                            fragmentTransaction.commit();

                        }

                        // Returning true tells NavigationView that the selection was handled, so
                        // the item is shown as selected.
                        mDrawerLayout.closeDrawer(Gravity.END);
                        return true;
                    }
                });
        mCustomHamburgMenuId = view.findViewById(R.id.menu_button_id);
        return view;
    }

    /**
     * Builds a title-less help desk dialog with animated texts, two phone number views, a call
     * icon, an email link and two close controls, then shows it.
     */
    private void methodHelpDeskPopUp() {
        final Dialog dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popupwindow_helpdesk);
        TextView textTitle = dialog.findViewById(R.id.txt1);
        TextView textInfo = dialog.findViewById(R.id.txt2);
        TextView textInfo2 = dialog.findViewById(R.id.txt3);
        TextView textInfo3 = dialog.findViewById(R.id.txt4);
        TextView textInfo4 = dialog.findViewById(R.id.txt5);
        LinearLayout layout = dialog.findViewById(R.id.layOut2);
        LinearLayout layout2 = dialog.findViewById(R.id.layOut4);
        Animation animation;
        Animation animation2;
        // The same Animation instance is set on two views each, so each pair slides in together.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.righter_to_center_slow);
        animation2 = AnimationUtils.loadAnimation(mContext, R.anim.lefter_to_center_slower);
        textInfo.setAnimation(animation);
        layout.setAnimation(animation2);
        textInfo3.setAnimation(animation);
        layout2.setAnimation(animation2);

        // Adding text for help
        if (!isEnTrue) {
            // Bangla strings; this branch is used when the preference key is absent, because
            // getPreference defaults the flag to false.
            textTitle.setText("হেল্প ডেস্ক");
            textInfo.setText("আমার সরকার সংক্রান্ত যেকোনো সমস্যা / জিজ্ঞাসা");
            textInfo2.setText("ফোন করুন:");
            textInfo3.setText("অথবা");
            textInfo4.setText("ই-মেইল করুন:");
        } else {
            // English strings for the same five views.
            textTitle.setText("Helpdesk");
            textInfo.setText("Any problems / inquiries regarding my government");
            textInfo2.setText("Call:");
            textInfo3.setText("Or");
            textInfo4.setText("Email");
        }

        GifImageView callImageButton = dialog.findViewById(R.id.call333id);
        TextView goToEmailButton = dialog.findViewById(R.id.email_numberId);
        Button cancelButton = dialog.findViewById(R.id.closeBtnId);
        final TextView phoneNumberTv = dialog.findViewById(R.id.phone_numberId);
        final TextView phoneNumberTv2 = dialog.findViewById(R.id.phone_numberId2);
        ImageView cancel = dialog.findViewById(R.id.popUpCancelIv_Id);

        // Placing a call needs the CALL_PHONE runtime permission. Without it the tap only requests
        // the permission with request code 1 and places no call, so the user must tap again after
        // granting it.
        phoneNumberTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    try {
                        // The number is read from the TextView at click time and dialed with a
                        // tel: URI.
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumberTv2.getText().toString()));
                        // FLAG_ACTIVITY_NEW_TASK lets the dialer start even though the context
                        // comes from the fragment.
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(callIntent);
                    } catch (Exception ex) {
                        Log.d("", ex.getMessage());
                    }


                }

            }
        });


        // Same permission flow as the number views, but it dials the fixed number written in the
        // URI.
        callImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:333"));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(callIntent);
                    } catch (Exception ex) {
                        Log.d("", ex.getMessage());
                    }
                }
            }
        });

        goToEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a mailto URI with an encoded subject and body. Uri.encode leaves "Help"
                // and "Hello" unchanged because they have no reserved characters.
                String uriText =
                        "mailto:" + "support.eksheba@a2i.gov.bd" +
                                "?&subject=" + Uri.encode("Help") +
                                "&body=" + Uri.encode("Hello");

                // ACTION_VIEW on a mailto URI opens an email app. If none is installed,
                // startActivity throws and the exception is caught and logged.
                Intent send = new Intent(Intent.ACTION_VIEW);
                send.setData(Uri.parse(uriText));
                try {
                    startActivity(send);
                } catch (Exception ex) {
                    Log.d("", ex.getMessage());
                }
            }
        });

        // The cancel icon and the close button both just dismiss the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Same call flow as phoneNumberTv2, using the first number view.
        phoneNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumberTv.getText().toString()));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(callIntent);
                    } catch (Exception ex) {
                        Log.d("", ex.getMessage());
                    }
                }
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Opens a dialog with an expandable FAQ list. It refills the question and answer lists and
     * builds nested lists from them. The result is stored in GlobalVar.gFaqList, and MyFaqAdapter
     * is given that shared list.
     */
    private void methodFAQPopUp() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogCustomTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popupwindowforfaq);

        // Must be found before the adapter is set at the end of this method.
        mExpandableList = dialog.findViewById(R.id.expandable_list);

        // Must run before the loops below, which read faqQuestions and faqAnswers.
        callAllArrays();
        final Button cancelButton = dialog.findViewById(R.id.closeBtnId);


        // A new outer list each time, so opening the dialog again does not add to earlier entries.
        arrayListQs = new ArrayList<ArrayList<String>>();
        try {
            for (int i = 0; i < 6; i++) {
                qNameArrayList = new ArrayList<String>();
                // The inner loop stops at the first index that faqQuestions does not have, so a
                // shorter list gives a shorter group instead of an error.
                for (int j = 0; j < 6; j++) {
                    try {
                        String item = faqQuestions.get(j);
                        qNameArrayList.add(item);

                    } catch (Exception e) {
                        Log.d("", "onPostExecute: ");
                        break;
                    }
                }
                arrayListAns = new ArrayList<String>();
                // With a bound of 1, only faqAnswers.get(0) is read on every pass of the outer
                // loop.
                for (int j = 0; j < 1; j++) {
                    try {
                        String itemAns = faqAnswers.get(j);
                        arrayListAns.add(itemAns);
                    } catch (Exception e) {
                        Log.d("", "onPostExecute: ");
                        break;
                    }
                }
                arrayListQs.add(arrayListAns);
            }
            // With six questions and six answers, the six outer passes each add a one-element list
            // holding faqAnswers.get(0). This line then adds the last list of all six questions,
            // so arrayListQs ends with seven entries.
            arrayListQs.add(qNameArrayList);
            // Published in a static field; the adapter below reads it from there.
            GlobalVar.gFaqList = arrayListQs;
        } catch (Exception ex) {
            Log.d("", "onPostExecute: ");
        }


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        mExpandableList.setAdapter(new MyFaqAdapter(getActivity(), GlobalVar.gFaqList, mExpandableList));

        // Hide the group indicator arrow
        mExpandableList.setGroupIndicator(null);

        // This will prevent the group to be collapsed when it is clicked.. :)
        mExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so the list's built-in toggle does not run
            // and tapping a header neither expands nor collapses it.
            @Override
            public boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int i, final long l) {
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Fills the questions and their answers in matching order, so index i of faqQuestions
     * goes with index i of faqAnswers.
     */
    private void callAllArrays() {
        // New lists on each call, so both always hold exactly the six entries below.
        faqQuestions = new ArrayList<>();
        faqQuestions.add("নিবন্ধন ব্যতীত সেবার আবেদন করা যাবে কিনা?");
        faqQuestions.add("নিজের জন্য ব্যতীত অন্য কারো পক্ষে সেবার আবেদন করার সুযোগ আছে কিনা?");
        faqQuestions.add("প্রোফাইল থেকে কী সুবিধা পাওয়া যাবে?");


        faqQuestions.add("সেবার নির্ধারিত ফিস বা পেমেন্ট অনলাইনে প্রদান করা যাবে কিনা?");
        faqQuestions.add("সেবার আবেদনের অগ্রগতি কিভাবে জানা যাবে?");
        faqQuestions.add("সেবা না পাওয়া গেলে করণীয় কী?");

        faqAnswers = new ArrayList<>();
        faqAnswers.add("এই বাতায়নে সেবার আবেদন করতে হলে মোবাইল নম্বর ব্যবহার করে নিবন্ধন করতে হবে। নিবন্ধনের সময় প্রোফাইলে যেসকল তথ্য প্রদান করা হবে পরবর্তীতে সেবার আবেদন ফরমে সেইসব তথ্য পুনরায় দেওয়ার প্রয়োজন হবে না।");
        faqAnswers.add("এই প্ল্যাটফরমের অ্যাকাউন্ট ব্যবহার করে অন্য কোনো ব্যক্তির জন্য সেবার আবেদন দাখিল করা যাবে। সেক্ষেত্রে আবেদন ফরমের উপরে ‘স্বয়ং’ এর বদলে ‘অন্য ব্যক্তি’ সিলেক্ট করে নিতে হবে। ‘অন্য ব্যক্তি’ সিলেক্ট করা হলে ফরমে যে মোবাইল নম্বর প্রদান করা হবে সেই নম্বরেও আবেদনের অগ্রগতি জানানো হবে।");
        faqAnswers.add("সেবার আবেদনের জন্য প্রয়োজনীয় গুরুত্বপূর্ণ তথ্য ও ডকুমেন্ট প্রোফাইলে সংরক্ষণ করে রাখা যাবে। সেবার আবেদনের সময় এ সকল তথ্য ও ডকুমেন্ট আপলোড না করেও পুনরায় ব্যবহার করা যাবে। একজন আবেদনকারী বিভিন্ন দপ্তরের কাছে করা সকল আবেদনের তথ্য ও সর্বশেষ অগ্রগতির অবস্থা প্রোফাইলে লগইন করার মাধ্যমে জানতে পারবেন। এছাড়া প্রোফাইলে সংরক্ষিত তথ্য ও ডকুমেন্ট সময়ে সময়ে পরিবর্তন করার মাধ্যমে হালনাগাদ রাখা যাবে।");
        faqAnswers.add("এই প্ল্যাটফরমে সেবার আবেদনের জন্য নির্ধারিত ফিস পরিশোধের সুযোগ রয়েছে। তবে সেবাপ্রদানকারী প্রতিষ্ঠান কর্তৃক সংশ্লিষ্ট সেবার ফিস গ্রহণ করার ব্যবস্থা সক্রিয় করতে হবে।");
        faqAnswers.add("আবেদনের সর্বশেষ অবস্থা লিঙ্কে ক্লিক করার পর আবেদনের সময় প্রাপ্ত ট্র্যাকিং নম্বর ব্যবহার করে আবেদনের সর্বশেষ অবস্থা জানা যাবে। এছাড়া সেবা ব্যবস্থাপনা থেকেও দাখিলকৃত আবেদনসমূহের অবস্থা জানা যাবে।");
        faqAnswers.add("সেবার আবেদন করার পর সেবাপ্রদান প্রতিশ্রুতিতে উল্লিখিত সময়ের মধ্যে সেবা না পেলে বা সেবার গুণগত মান বা প্রদান পদ্ধতি নিয়ে অসন্তোষ থাকলে ‘অভিযোগ দাখিল করুন’ লিঙ্কে ক্লিক করে অভিযোগ জানানো যাবে।");
    }


    /**
     * Reads the "chached_lang" boolean from the private "logincache" preferences file. The value
     * is false when the key was never stored.
     */
    private void getPreference() {
        sharedPreferences = mContext.getSharedPreferences("logincache", Context.MODE_PRIVATE);
        isEnTrue = sharedPreferences.getBoolean("chached_lang", false);
    }

    /**
     * Shows the progress dialog, installs a client that fills two page fields after each page
     * load, enables JavaScript and DOM storage, and starts loading webUrl.
     */
    private void loadOldWebViewMethod() {
        loadinbar.setTitle("Loading...");
        loadinbar.setMessage("Loading form");
        loadinbar.show();
        // Makes the dialog cancellable by an outside tap, overriding the false set in
        // onCreateView.
        loadinbar.setCanceledOnTouchOutside(true);

        Wview.setWebViewClient(new WebViewClient() {

            // Runs after each page finishes loading. It sets the value of the page elements with
            // ids "mobile" and "pincode" to the literal strings in the script, then removes the
            // shimmer placeholder.
            public void onPageFinished(final WebView view, final String url) {


                final String javascript = "javascript:" + "document.getElementById('mobile').value = '" + "u" + "';" + "document.getElementById('pincode').value='" + "p" + "';";
                // evaluateJavascript exists from KitKat on. Older versions run the same script by
                // loading it as a javascript: URL. The empty callback ignores the script's result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(javascript, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });

                } else {

                    view.loadUrl(javascript);
                }
                // Stopping and hiding happen on every finished page, and repeating them has no
                // further effect.
                shimmer_view_container.stopShimmerAnimation();
                shimmer_view_container.setVisibility(View.GONE);
            }


        });


        // JavaScript must be enabled for the injected script to run, and these settings are
        // applied before loadUrl starts the request.
        Wview.getSettings().setJavaScriptEnabled(true);
        Wview.getSettings().setDomStorageEnabled(true);
        Wview.loadUrl(webUrl);

        Wview.setWebChromeClient(new WebChromeClient());

        // loadUrl returns before the page has loaded, so the progress dialog closes right away.
        // The shimmer covers the page until onPageFinished runs.
        loadinbar.dismiss();
    }

    /**
     * Alternative setup with a wide viewport. Unlike loadOldWebViewMethod, it injects no script
     * and does not touch the shimmer. Its shouldOverrideUrlLoading returns true for every request,
     * which cancels any navigation from links on the loaded page.
     */
    private void loadNewWebViewMethod() {
        WebSettings webSettings = Wview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        Wview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Block navigation away from the loaded page
                return true;
            }

        });
        Wview.loadUrl(webUrl);
    }

    /**
     * WebViewClient that loads every requested URL itself in the same WebView and returns true so
     * the system does not handle it as well. Its page callbacks only delegate to the superclass.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }
    }


}
