/*
 * Edits an existing short sentence in Realm or creates a new one. The "id" extra chooses the mode:
 * a missing extra or -1 means create, and any other id loads that ShortSentenceData into the
 * content and key fields. The content field shows its length against 500 and enables Save only
 * while it is non-empty. Save runs an async Realm transaction that either updates the loaded
 * record or inserts one with the next id and seq. The activity finishes on success, and failures
 * are logged.
 */
package com.soldera.app.shortSentence;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldera.app.base.BaseActivity;
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityCreateShortSentenceBinding;

import io.realm.Realm;

import unnamed.TextChangedWatcher;
import unnamed.WindowUtils;

public class CreateShortSentenceActivity extends BaseActivity<ActivityCreateShortSentenceBinding> {

    /**
     * -1 marks create mode. The list screen's add button passes -1 through start.
     */
    public int sentenceId = -1;
    /** Opened in initData to load the sentence being edited, closed in onDestroy. */
    private Realm loadRealm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_short_sentence;
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            sentenceId = getIntent().getIntExtra("id", -1);
        }
        if (sentenceId != -1) {
            loadRealm = Realm.getDefaultInstance();
            ShortSentenceData data = loadRealm.where(ShortSentenceData.class)
                    .equalTo("id", sentenceId).findFirst();
            if (data != null) {
                binding.etContent.setText(data.getContent());
                // A 12-character stored sentence shows "12/500". The text watcher keeps the count
                // current after this.
                binding.tvCount.setText(String.format("%s/500", data.getContent().length()));
                binding.etKey.setText(data.getKey());
            }
        }
        // Set from the loaded text, so Save starts disabled for a new sentence and enabled for a
        // non-empty stored one.
        binding.btnSave.setEnabled(binding.etContent.getText().length() > 0);
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.short_sentence);
    }

    @Override
    public void initListener() {
        binding.etContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvCount.setText(String.format("%s/500", s.length()));
                binding.btnSave.setEnabled(s.length() > 0);
            }
        });

        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View v) {
        saveSentence(binding.etContent.getText().toString(), binding.etKey.getText().toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void saveSentence(String content, String key) {
        // Each branch opens its own Realm for the transaction. Both the success and the error
        // callback close it, so the count taken by getDefaultInstance is released however the
        // transaction ends.
        if (sentenceId != -1) {
            Realm defaultInstance = Realm.getDefaultInstance();
            defaultInstance.executeTransactionAsync(
                    realm -> updateSentence(content, key, realm),
                    () -> { defaultInstance.close(); finishOnUpdate(); },
                    e -> { defaultInstance.close(); logUpdateError(e); });
        } else {
            Realm defaultInstance = Realm.getDefaultInstance();
            defaultInstance.executeTransactionAsync(
                    realm -> insertSentence(content, key, realm),
                    () -> { defaultInstance.close(); finishOnCreate(); },
                    e -> { defaultInstance.close(); logCreateError(e); });
        }
    }

    private void updateSentence(String content, String key, Realm realm) {
        // Runs inside the async transaction with that transaction's Realm. If no record has this
        // id any more, findFirst returns null and the setter throws, which ends in logUpdateError.
        ShortSentenceData sentence = realm.where(ShortSentenceData.class)
                .equalTo("id", sentenceId).findFirst();
        sentence.setContent(content);
        sentence.setKey(key);
        realm.copyToRealmOrUpdate(sentence);
    }

    public static void start(Context context, int shortSentenceId) {
        Intent i = new Intent(context, CreateShortSentenceActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passing -1 opens the screen in create mode. Any other value is looked up as a
        // ShortSentenceData id.
        i.putExtra("id", shortSentenceId);
        context.startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getDefaultInstance is reference-counted per thread, and this close releases the count
        // initData took to load the sentence being edited.
        if (loadRealm != null) {
            loadRealm.close();
        }
    }

    /**
     * Error callback for the update branch. The Realm is already closed before this logs.
     */
    public static void logUpdateError(Throwable e) {
        Log.e("CreateShortSentence", "Saving the edited sentence failed", e);
    }

    private void finishOnUpdate() {
        finish();
    }

    public static void insertSentence(String content, String key, Realm realm) {
        // createObject assigns the primary key from getNextId. seq, set below, decides the row's
        // place in the list, which sorts by seq ascending.
        ShortSentenceData data = realm.createObject(ShortSentenceData.class,
                ShortSentenceData.getNextId(realm));
        data.setContent(content);
        data.setKey(key);
        data.setSeq(data.getNextSeq(realm));
        realm.copyToRealmOrUpdate(data);
    }

    public static void logCreateError(Throwable e) {
        // Error callback for the insert branch, logged under the same tag as update failures.
        Log.e("CreateShortSentence", "Saving the new sentence failed", e);
    }

    private void finishOnCreate() {
        finish();
    }
}
