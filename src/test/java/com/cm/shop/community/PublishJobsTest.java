/*
 * Drives the post-publishing screens under Robolectric with a paused main looper against the
 * ShopServer application. Each test starts a screen with the extras its caller would pass, acts on
 * its views, then checks toasts, the fields recorded for each API path, and the started intents or
 * activity results. A login as user 900 runs before every test and a logout after it, so each test
 * starts from the same session. Requests complete only as the looper is settled, so tests call
 * settle or awaitRequest before reading what was sent. Photos and videos are real files in the
 * application cache dir, wrapped in LocalMedia the way the picture selector returns them.
 */
package com.cm.shop.community;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.VideoView;

import com.cm.shop.R;
import com.cm.shop.community.activity.ContentPublishActivity;
import com.cm.shop.community.activity.SelectTagsActivity;
import com.cm.shop.community.activity.SelectTagsBrandActivity;
import com.cm.shop.community.activity.SelectTagsPlaceActivity;
import com.cm.shop.community.activity.SelectTagsSearchActivity;
import com.cm.shop.community.activity.TagImageActivity;
import com.cm.shop.ffmpeg.VideoTrimmerActivity;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ShopServer;

/** Publishing a post: images with tags, tag/brand/place pickers, video trimming. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class PublishJobsTest {

    @Before
    public void loggedIn() {
        login(900);
    }

    /** A picked photo as the picture selector hands it over. */
    private static LocalMedia photo(String name) throws Exception {
        // The file lives in the app's cache dir so the screens can open it by the plain path
        // stored in LocalMedia.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 JPEG is written so that any decoding or uploading of the path sees
            // valid image data; setWidth and setHeight below repeat these sizes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        // The Android Q path is set to the same file, so whichever of the two paths the publishing
        // code reads points at the JPEG just written.
        media.setAndroidQToPath(file.getPath());
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    @After
    public void loggedOut() {
        logout();
    }

    @Test
    public void imagePostIsCheckedUploadedAndSentWithItsTags() throws Exception {
        // The bundle copies what TagImageActivity hands on, as the tagging test below checks:
        // "dynamic_img" holds the photos and "models" maps each photo path to its tag list.
        LocalMedia photo = photo("rose.jpg");
        TagGroupModel tag = new TagGroupModel();
        tag.setTitle("花间集");
        tag.setType("1");
        tag.setId(11);
        tag.setX(0.3f);
        tag.setY(0.4f);
        HashMap<String, List<TagGroupModel>> models = new HashMap<>();
        models.put(photo.getPath(), new ArrayList<>(Collections.singletonList(tag)));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dynamic_img", new ArrayList<>(Collections.singletonList(photo)));
        bundle.putSerializable("models", models);
        bundle.putString("content", "一周使用感");
        ContentPublishActivity publish = start(ContentPublishActivity.class, new Intent().putExtra("bundle", bundle));
        EditText title = publish.findViewById(R.id.content_title);

        // With an empty title the first tap is refused with the title-required toast, and the next
        // tap checks the 20-character limit.
        click(find(publish, "发布"));
        assertTrue(toast(), toast().contains("请填写标题"));
        title.setText("这是一个超过二十个字的标题这是一个超过二十个字的标题");
        click(find(publish, "发布"));
        assertTrue(toast(), toast().contains("标题长度不能超过20个字"));
        // Neither refusal asked for an upload token, so both title checks run before any upload
        // starts.
        assertTrue(sent("setting/file/generate_qiniu_upload_token").isEmpty());

        title.setText("玫瑰面霜");
        // The tag button fetches dynamicTags once and shows a dialog holding a NumberPicker; value
        // 1 picks the second row, shown as "彩妆".
        click(publish.findViewById(R.id.select_tag));
        assertEquals(1, sent("api/dynamic/dynamicTags").size());
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View wheel = picker.getWindow().getDecorView();
        ((android.widget.NumberPicker) first(wheel, android.widget.NumberPicker.class)).setValue(1);
        click(find(wheel, "确定"));
        assertTrue(texts(publish).contains("彩妆"));

        // Publishing uploads first and posts dynamicAdd afterwards, so the test polls for the
        // dynamicAdd request before reading any fields.
        click(find(publish, "发布"));
        awaitRequest("api/dynamic/dynamicAdd");
        // The regex keeps only the "key" value from the body of the last qiniu/upload request; the
        // post's image URL must be the server base URL plus "files/upload/" plus that key.
        String key = lastSent("qiniu/upload").replaceAll(".*\"key\":\"([^\"]+)\".*", "$1");
        // Picker row 1 is sent as tag_id "3", so the id comes from the server's tag list and not
        // from the row's position.
        assertEquals("3", field("api/dynamic/dynamicAdd", "tag_id"));
        assertEquals("玫瑰面霜", field("api/dynamic/dynamicAdd", "dynamic_title"));
        assertEquals("一周使用感", field("api/dynamic/dynamicAdd", "dynamic_content"));
        assertEquals(ShopServer.running.baseUrl() + "files/upload/" + key, field("api/dynamic/dynamicAdd", "dynamic_img"));
        // Tags go out as JSON in the "labels" field, so only the serialised title is checked.
        assertTrue(field("api/dynamic/dynamicAdd", "labels").contains("\"title\":\"花间集\""));
        // A successful post sets RESULT_CODE on the publish screen and finishes it.
        assertEquals(ContentPublishActivity.RESULT_CODE, shadowOf(publish).getResultCode());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void shortVideoIsPublishedWithItsCoverFrame() throws Exception {
        // The clip is 2048 zero bytes; the registered frame at time 0 is what the shadow retriever
        // returns when the cover is taken.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.parse(file.getPath()), 0,
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        Bundle bundle = new Bundle();
        bundle.putBoolean("dynamic_video", true);
        bundle.putParcelableArrayList("dynamic_img", new ArrayList<>());
        ContentPublishActivity publish = start(ContentPublishActivity.class, new Intent().putExtra("bundle", bundle));
        // Video mode needs a title as well, and the empty title is refused before any video has
        // been picked.
        click(find(publish, "发布"));
        assertTrue(toast(), toast().contains("请填写标题"));

        // A 10,000 ms clip is accepted directly, while the 30,000 ms clip in the next test is sent
        // to trimming.
        pickVideo(publish, video(file, 10_000));
        ((EditText) publish.findViewById(R.id.content_title)).setText("开箱");
        ((EditText) publish.findViewById(R.id.content_content)).setText("白茶香");
        click(find(publish, "发布"));
        awaitRequest("api/dynamic/dynamicAdd");
        List<String> uploads = sent("qiniu/upload");
        // Exactly two uploads, the cover under "dynamic/" first and then the video under "video/";
        // the post then carries both resulting URLs.
        assertEquals(2, uploads.size());
        assertTrue(uploads.toString(), uploads.get(0).contains("dynamic/") && uploads.get(1).contains("video/"));
        assertTrue(field("api/dynamic/dynamicAdd", "dynamic_img").contains("files/upload/dynamic/"));
        assertTrue(field("api/dynamic/dynamicAdd", "dynamic_video").contains("files/upload/video/"));
    }

    @Test
    public void longVideoGoesToTrimmingWhereTheStandInFfmpegFails() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.mp4");
        Files.write(file.toPath(), new byte[2048]);
        Bundle bundle = new Bundle();
        bundle.putBoolean("dynamic_video", true);
        bundle.putParcelableArrayList("dynamic_img", new ArrayList<>());
        ContentPublishActivity publish = start(ContentPublishActivity.class, new Intent().putExtra("bundle", bundle));
        // At 30 seconds the pick is not accepted; VideoTrimmerActivity is started with the file
        // path under VIDEO_PATH_KEY.
        pickVideo(publish, video(file, 30_000));
        Intent trim = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(file.getPath(), trim.getStringExtra(VideoTrimmerActivity.VIDEO_PATH_KEY));

        VideoTrimmerActivity trimmer = start(VideoTrimmerActivity.class, trim);
        // MediaInfo(30_000, 0) gives the shadow player a 30 s duration and no preparation delay,
        // so prepare() returns at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(file.getPath());
        player.prepare();
        // The VideoView's prepared listener is invoked by hand with this player, which is how the
        // trimmer learns the 30 s duration.
        shadowOf((VideoView) trimmer.findViewById(R.id.video_trimmer_video)).getOnPreparedListener().onPrepared(player);
        // Of a 30 s clip, the initial range shown is 00:00 to 00:15, fifteen seconds in all.
        assertTrue(texts(trimmer).toString(), texts(trimmer).contains("00:00 - 00:15  共15秒"));

        // Here the finish tap ends in the trim-failure toast, and the trimmer finishes with
        // RESULT_CANCELED rather than returning a path.
        click(find(trimmer, "完成"));
        assertTrue(toast(), toast().contains("视频裁剪失败"));
        assertTrue(trimmer.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(trimmer).getResultCode());

        // Without a video path extra, the trimmer shows the video-missing toast and finishes
        // straight away.
        VideoTrimmerActivity noVideo = start(VideoTrimmerActivity.class, new Intent());
        assertTrue(toast(), toast().contains("视频不存在"));
        assertTrue(noVideo.isFinishing());
    }

    @Test
    public void taggingAddsAPickedTagToTheShownImageAndHandsItOn() throws Exception {
        ArrayList<LocalMedia> photos = new ArrayList<>(Arrays.asList(photo("a.jpg"), photo("b.jpg")));
        TagImageActivity tagging = start(TagImageActivity.class, new Intent().putParcelableArrayListExtra("dynamic_img", photos));
        // The page counter "1/2" shows the first of the two photos.
        assertTrue(texts(tagging).toString(), texts(tagging).contains("1/2"));

        click(tagging.findViewById(R.id.add_tag));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectTagsActivity.class.getName(), pick.getComponent().getClassName());
        // The reply uses the same extras SelectTagsActivity returns: "name", a string "type" and
        // an int "id".
        shadowOf(tagging).receiveResult(pick, SelectTagsActivity.RESULT_CODE,
                new Intent().putExtra("name", "花间集").putExtra("type", "1").putExtra("id", 11));
        // Settling lets the result reach the screen so that the tag view is drawn on the shown
        // image.
        settle();
        assertTrue(texts(tagging).toString(), texts(tagging).contains("花间集"));

        click(find(tagging, "下一步"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentPublishActivity.class.getName(), next.getComponent().getClassName());
        // Every photo path is a key in "models"; the untagged photo maps to an empty list rather
        // than being left out, and the isEmpty call would throw on a missing key.
        Map<?, ?> models = (Map<?, ?>) next.getBundleExtra("bundle").getSerializable("models");
        List<?> first = (List<?>) models.get(photos.get(0).getPath());
        assertEquals("花间集", ((TagGroupModel) first.get(0)).getTitle());
        assertTrue(((List<?>) models.get(photos.get(1).getPath())).isEmpty());
    }

    @Test
    public void tagPickerOpensBrandCategorySearchAndRemembersThePick() throws Exception {
        // The category button opens SelectTagsBrandActivity with int type 2, and the search button
        // opens SelectTagsSearchActivity.
        SelectTagsActivity tags = start(SelectTagsActivity.class, new Intent());
        click(tags.findViewById(R.id.tags_category));
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectTagsBrandActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("type", -1));
        click(tags.findViewById(R.id.tag_search));
        assertEquals(SelectTagsSearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The brand picker answers with result code 3001; the tag picker passes the same name on
        // under its own RESULT_CODE and finishes.
        shadowOf(tags).receiveResult(category, 3001, new Intent().putExtra("name", "精华").putExtra("type", "2").putExtra("id", 102));
        settle();
        assertEquals(SelectTagsActivity.RESULT_CODE, shadowOf(tags).getResultCode());
        assertEquals("精华", shadowOf(tags).getResultIntent().getStringExtra("name"));
        assertTrue(tags.isFinishing());

        // A fresh picker lists the earlier pick "精华" as a row, and tapping that row returns its id
        // 102 and type "2", so the pick outlives the first activity.
        SelectTagsActivity again = start(SelectTagsActivity.class, new Intent());
        click((View) find(again, "精华").getParent());
        assertEquals(102, shadowOf(again).getResultIntent().getIntExtra("id", 0));
        assertEquals("2", shadowOf(again).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void brandListPicksALabelSearchesAndCancels() throws Exception {
        SelectTagsBrandActivity brands = start(SelectTagsBrandActivity.class, new Intent().putExtra("type", 1));
        // The int "type" extra 1 is sent as the string get_type "1" in the label list request.
        assertEquals("1", field("api/dynamic/dynamicLabelsList", "get_type"));
        // Tapping the "雪域" row returns its name, id 12, and the type the screen was opened with.
        click(row(brands.getWindow().getDecorView(), "雪域"));
        assertEquals("雪域", shadowOf(brands).getResultIntent().getStringExtra("name"));
        assertEquals(12, shadowOf(brands).getResultIntent().getIntExtra("id", 0));
        assertEquals("1", shadowOf(brands).getResultIntent().getStringExtra("type"));

        SelectTagsBrandActivity search = start(SelectTagsBrandActivity.class, new Intent().putExtra("type", 2));
        EditText box = search.findViewById(R.id.tag_search);
        // Sending with an empty box only shows the enter-search-text toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toast(), toast().contains("请输入搜索内容"));
        box.setText("精华");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // Although the screen was opened with type 2, the search goes out with search_type "-1".
        assertEquals("-1", field("api/dynamic/dynamicLabelsSearch", "search_type"));
        assertEquals("精华", field("api/dynamic/dynamicLabelsSearch", "search_content"));
        // The btn_text button also returns type "-1".
        click(search.findViewById(R.id.btn_text));
        assertEquals("-1", shadowOf(search).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void placePickerNeedsALocationThenListsNearbyPlaces() throws Exception {
        // Without latitude and longitude extras the place picker shows the location-failure toast
        // and finishes.
        SelectTagsPlaceActivity nowhere = start(SelectTagsPlaceActivity.class, new Intent());
        assertTrue(toast(), toast().contains("获取地理位置失败！"));
        assertTrue(nowhere.isFinishing());

        SelectTagsPlaceActivity places = start(SelectTagsPlaceActivity.class,
                new Intent().putExtra("latitude", 31.2397).putExtra("longitude", 121.4998));
        // The double extras are sent to GaodeAroundMap as their decimal strings, longitude and
        // latitude as separate fields.
        assertEquals("121.4998", field("api/dynamic/GaodeAroundMap", "longitude"));
        assertEquals("31.2397", field("api/dynamic/GaodeAroundMap", "latitude"));
        click(row(places.getWindow().getDecorView(), "国金中心商场"));
        assertEquals("国金中心商场", shadowOf(places).getResultIntent().getStringExtra("name"));
        // A place is returned with type "3"; across these tests, brands use "1", categories "2"
        // and custom words "0".
        assertEquals("3", shadowOf(places).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void tagSearchOffersTheWordAsACustomTag() throws Exception {
        SelectTagsSearchActivity search = start(SelectTagsSearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.tag_search);
        box.setText("玫瑰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // The typed word is sent as search_content, and both the word itself and a matching label
        // "花间集" are listed.
        assertEquals("玫瑰", field("api/dynamic/dynamicLabelsSearch", "search_content"));
        assertTrue(texts(search).toString(), texts(search).containsAll(Arrays.asList("玫瑰", "花间集")));
        // create_tag returns the typed word as a custom tag of type "0".
        click(search.findViewById(R.id.create_tag));
        assertEquals("玫瑰", shadowOf(search).getResultIntent().getStringExtra("name"));
        assertEquals("0", shadowOf(search).getResultIntent().getStringExtra("type"));
    }

    /**
     * Settles up to 40 times until a request for the path is recorded; if none arrives it returns
     * quietly, and the field checks that follow fail instead.
     */
    private static void awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 40 && sent(path).isEmpty(); i++) {
            settle();
        }
    }

    /**
     * A video LocalMedia with its duration in milliseconds; the duration decides whether
     * publishing accepts the clip or opens the trimmer.
     */
    private static LocalMedia video(File file, long duration) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setMimeType("video/mp4");
        media.setDuration(duration);
        return media;
    }

    /** Taps the add cell and answers the picture selector with the video. */
    private static void pickVideo(ContentPublishActivity publish, LocalMedia media) throws InterruptedException {
        // The fiv view's add cell starts the picture selector, and its intent is answered as that
        // selector would answer it.
        click(publish.findViewById(R.id.fiv));
        Intent selector = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The selection travels as a parcelable list under PictureConfig.EXTRA_RESULT_SELECTION
        // with RESULT_OK, and settle lets the screen process it.
        shadowOf(publish).receiveResult(selector, android.app.Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        settle();
    }
}
