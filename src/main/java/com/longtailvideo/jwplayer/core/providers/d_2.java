/*
 * Turns ExoPlayer metadata and track selections into player metadata output. Incoming metadata
 * entries are split by type. Event messages go to the listener in f, and ID3 frames are wrapped
 * into a MetaEvent and dispatched through b. f() reads the selected video and audio formats from
 * the holder d and sends them as JSON, tagged with the provider id, to the sink a. Field e keeps
 * the last published Metadata, so each publish builds on the previous one instead of starting
 * empty.
 */
package com.longtailvideo.jwplayer.core.providers;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.jwplayer.api.json.p;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.Metadata;
import com.longtailvideo.jwplayer.core.b_2;

import java.util.ArrayList;
import java.util.List;

public final class d_2 implements com.longtailvideo.jwplayer.g.b, com.longtailvideo.jwplayer.g.c {
    private final String c;
    private final com.longtailvideo.jwplayer.player.h_2 d;
    private final com.longtailvideo.jwplayer.core.a.d.b b;
    private Metadata e;
    private com.longtailvideo.jwplayer.c.a.a_2 f;
    private JWPlayer g;
    private final b_2 a;

    public d_2(com.longtailvideo.jwplayer.player.h_2 exoPlayerHolder, b_2 eventSink, com.longtailvideo.jwplayer.core.a.d.b eventDispatcher, com.longtailvideo.jwplayer.c.a.a_2 msgListener, String providerId, JWPlayer jwPlayer) {
        this.d = exoPlayerHolder;
        this.a = eventSink;
        this.b = eventDispatcher;
        this.c = providerId;
        this.f = msgListener;
        this.g = jwPlayer;
    }

    // Splits incoming ExoPlayer metadata into emsg messages and ID3 frames and forwards each group.
    @Override
    public final void a(com.google.android.exoplayer2.metadata.Metadata metadata) {
        // Null or empty metadata produces no output at all, not even empty lists.
        if (metadata == null || metadata.length() == 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < metadata.length(); i++) {
            com.google.android.exoplayer2.metadata.Metadata.Entry entry = metadata.get(i);
            // Entries that are neither ID3 frames nor event messages are dropped.
            if (entry instanceof Id3Frame) {
                arrayList.add((Id3Frame) entry);
            } else if (entry instanceof EventMessage) {
                arrayList2.add((EventMessage) entry);
            }
        }
        // When both kinds are present, event messages are handed on before the ID3 event is
        // dispatched.
        if (arrayList2.size() > 0) {
            this.f.a((List<EventMessage>) arrayList2);
        }
        if (arrayList.size() > 0) {
            // The built Metadata carries only the ID3 frames and is not merged with the cached
            // field e.
            Metadata.Builder id3Metadata = new Metadata.Builder().id3Metadata(arrayList);
            this.b.a(new MetaEvent(this.g, id3Metadata.build()));
        }
    }

    // Publishes the currently selected video and audio formats when more than one is available.
    @Override
    public final void f() {
        List<Format> videoFormats = this.d.a(0);
        int videoIndex = this.d.b(0);
        // A list with one format or none publishes nothing, and a negative selected index means no
        // selection. With 3 formats and index 1, format 1 supplies the fields.
        if (videoFormats.size() > 1 && videoIndex >= 0) {
            Format format = videoFormats.get(videoIndex);
            a(a().videoBitrate(format.bitrate).frameRate(format.frameRate).height(format.height).width(format.width).videoId(format.id).videoMimeType(format.sampleMimeType));
        }
        // This audio publish starts from the metadata that the video step just stored in e, so its
        // JSON keeps the video fields as well.
        List<Format> audioFormats = this.d.a(1);
        int audioIndex = this.d.b(1);
        if (audioFormats.size() > 1 && audioIndex >= 0) {
            Format audioFormat = audioFormats.get(audioIndex);
            a(a().audioChannels(audioFormat.channelCount).audioSamplingRate(audioFormat.sampleRate).audioBitrate(audioFormat.bitrate).language(audioFormat.language).audioMimeType(audioFormat.sampleMimeType));
        }
    }

    /**
     * The playback-state, error and video-size callbacks do nothing here.
     */
    @Override
    public final void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void a(Exception exception) {
    }

    @Override
    public final void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    private Metadata.Builder a() {
        Metadata metadata = this.e;
        // Copying from e carries every earlier field forward, so only the first publish starts
        // from an empty builder.
        return metadata == null ? new Metadata.Builder() : new Metadata.Builder(metadata);
    }

    private void a(Metadata.Builder builder) {
        // e is updated before sending, so the next builder starts from exactly what was sent.
        this.e = builder.build();
        this.a.a(this.c, new p().toJson(this.e).toString());
    }
}
