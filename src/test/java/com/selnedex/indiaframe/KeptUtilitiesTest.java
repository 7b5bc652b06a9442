/*
 * Tests small helpers kept in the app: ripple colour derivation, a cache key that wraps one
 * object, a header reader that tries image header parsers in turn, and the data-binding mapper
 * that picks a binding class from a layout id and the root view's tag. Each helper is static or
 * newly constructed, so each test builds its inputs directly and asserts return values and
 * exception messages. Only the mapper test uses the application context, which it needs to inflate
 * the real layouts.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderReader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import app.ripple.RippleColors;
import cache.ObjectKey;
import databinding.ImageViewBindingImpl;
import databinding.MainMenuBindingImpl;
import databinding.NativeAdBindingImpl;
import databinding.NoDataBindingImpl;
import databinding.PagerBindingImpl;
import databinding.PhotoEditBindingImpl;
import databinding.PreviewBindingImpl;
import databinding.ProgressBindingImpl;
import databinding.SelectedPreviewBindingImpl;
import databinding.SplashBindingImpl;

/** Kept utilities and the binding mapper. */
public class KeptUtilitiesTest extends AppTest {

    @Test
    public void rippleColorsDoubleAlphaPerStateAndHandleMissingLists() {
        // The source pairs selected-pressed with an alpha-160 red, pressed with an alpha-64 blue,
        // and the empty state set with green as the catch-all.
        ColorStateList source = new ColorStateList(
                new int[][]{RippleColors.stateSelectedPressed, RippleColors.statePressed, new int[0]},
                new int[]{Color.argb(160, 255, 0, 0), Color.argb(64, 0, 0, 255), Color.GREEN});
        ColorStateList ripple = RippleColors.createRippleColorStateList(source);
        // The ripple's selected state takes the selected-pressed colour with its alpha doubled.
        // Since 2 × 160 = 320 is past the byte range, the expected 255 shows the alpha is held at
        // the maximum.
        assertEquals(Color.argb(255, 255, 0, 0), ripple.getColorForState(RippleColors.stateSelected, 0));
        // The ripple's default state takes the pressed colour with its alpha doubled, so 64
        // becomes 128 and the RGB is unchanged.
        assertEquals(Color.argb(128, 0, 0, 255), ripple.getColorForState(new int[0], 0));
        // A null list gives colour 0, and validation turns null into a transparent list while a
        // non-null list comes back equal.
        assertEquals(0, RippleColors.getRippleColor(null, RippleColors.statePressed));
        assertEquals(Color.TRANSPARENT, RippleColors.validateRippleColor(null).getDefaultColor());
        assertEquals(source, RippleColors.validateRippleColor(source));
        // The result is true only when enabled comes with an active state such as hovered; enabled
        // alone, or an empty set, gives false.
        assertTrue(RippleColors.hasEnabledActiveState(
                new int[]{android.R.attr.state_hovered, android.R.attr.state_enabled}));
        assertFalse(RippleColors.hasEnabledActiveState(new int[]{android.R.attr.state_enabled}));
        assertFalse(RippleColors.hasEnabledActiveState(new int[0]));
    }

    @Test
    public void objectKeyFollowsItsValue() throws Exception {
        ObjectKey key = new ObjectKey("frame");
        // Equality and hash follow the wrapped value's equals and hashCode, so a distinct but
        // equal String matches.
        assertEquals(key, new ObjectKey(new String("frame")));
        assertEquals("frame".hashCode(), key.hashCode());
        assertNotEquals(key, new ObjectKey("other"));
        // A key never equals the raw value it wraps.
        assertNotEquals(key, "frame");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        // Updating the disk cache key feeds the UTF-8 bytes of "frame" into the digest, so the
        // result matches a direct SHA-256 of those bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("frame".getBytes("UTF-8")), digest.digest());
        assertEquals("ObjectKey{object=frame}", key.toString());
        // Constructing with null must throw NullPointerException; if it does not, the next line
        // fails the test.
        try {
            new ObjectKey(null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
            // refused
        }
    }

    /** A parser that knows one type and orientation and records the first byte it read. */
    static class Fixed implements ImageHeaderParser {
        final ImageType type;
        final int orientation;
        /**
         * -2 marks a parser that was never called, since read returns only -1 at the end or a byte
         * from 0 to 255.
         */
        int firstByte = -2;

        Fixed(ImageType type, int orientation) {
            this.type = type;
            this.orientation = orientation;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Reading two bytes moves the stream, so when the next parser sees the same first
            // byte, that proves the reader rewound the stream between parsers.
            firstByte = is.read();
            is.read();
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return type;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            firstByte = is.read();
            is.read();
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return orientation;
        }
    }

    @Test
    public void headerParsersAreTriedInOrderFromTheStreamStart() throws Exception {
        ArrayPool pool = new LruArrayPool();
        // Twelve bytes that the library's default parser identifies as PNG.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0};
        Fixed unknown = new Fixed(ImageType.UNKNOWN, -1);
        Fixed gif = new Fixed(ImageType.GIF, 6);
        Fixed later = new Fixed(ImageType.JPEG, 3);
        // A stream that cannot mark is wrapped so each parser starts from the first byte.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        // The reader returns the first result other than UNKNOWN: unknown is asked first and
        // declines, then gif answers GIF.
        assertEquals(ImageType.GIF, ImageHeaderReader.getType(pool, noMark, Arrays.asList(unknown, gif, later)));
        // Both parsers that ran saw the array's first byte, so the stream was back at its start
        // for each.
        assertEquals(0x89, unknown.firstByte);
        assertEquals(0x89, gif.firstByte);
        // later keeps -2 because the search stopped at gif.
        assertEquals(-2, later.firstByte);
        // Orientation works the same way, skipping unknown's -1 and taking gif's 6.
        assertEquals(6, ImageHeaderReader.getOrientation(pool, new ByteArrayInputStream(png), Arrays.asList(unknown, gif, later)));

        // The library's own parser recognises the bytes both from a stream and from a ByteBuffer,
        // the second time after unknown has declined.
        assertEquals(ImageType.PNG, ImageHeaderReader.getType(pool, new ByteArrayInputStream(png),
                Collections.singletonList(new DefaultImageHeaderParser())));
        assertEquals(ImageType.PNG, ImageHeaderReader.getType(Arrays.asList(unknown, new DefaultImageHeaderParser(), gif), ByteBuffer.wrap(png)));
        // When every parser declines, the type is UNKNOWN and the orientation is -1.
        assertEquals(ImageType.UNKNOWN, ImageHeaderReader.getType(Collections.singletonList(unknown), ByteBuffer.wrap(png)));
        assertEquals(ImageType.UNKNOWN, ImageHeaderReader.getType(pool, new ByteArrayInputStream(png), Collections.singletonList(unknown)));
        assertEquals(-1, ImageHeaderReader.getOrientation(pool, new ByteArrayInputStream(png), Collections.singletonList(unknown)));
        // A null stream or buffer gives -1 or UNKNOWN even though the only parser would answer 6
        // or GIF.
        assertEquals(-1, ImageHeaderReader.getOrientation(pool, null, Collections.singletonList(gif)));
        assertEquals(ImageType.UNKNOWN, ImageHeaderReader.getType(pool, null, Collections.singletonList(gif)));
        assertEquals(ImageType.UNKNOWN, ImageHeaderReader.getType(Collections.singletonList(gif), null));
    }

    @Test
    public void mapperBindsEachLayoutByItsTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(app);
        // The two arrays pair up by index: each layout must inflate to a root whose tag selects
        // the binding class at the same position.
        int[] layouts = {R.layout.activity_main, R.layout.download_grid, R.layout.image_list_item, R.layout.list_media,
                R.layout.loader, R.layout.main, R.layout.native_dialog, R.layout.pager_screen, R.layout.result, R.layout.splash};
        Class<?>[] bindings = {PhotoEditBindingImpl.class, NoDataBindingImpl.class, PreviewBindingImpl.class,
                SelectedPreviewBindingImpl.class, ProgressBindingImpl.class, MainMenuBindingImpl.class,
                NativeAdBindingImpl.class, PagerBindingImpl.class, ImageViewBindingImpl.class, SplashBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(bindings[i], mapper.getDataBinder(inflater.inflate(layouts[i], null), layouts[i]).getClass());
        }
        // collectDependencies returns a list with one entry.
        assertEquals(1, mapper.collectDependencies().size());

        // A layout id the mapper does not handle gives null rather than an error.
        assertNull(mapper.getDataBinder(new FrameLayout(app), R.layout.frame_list_item));
        try {
            // A handled id with an untagged root throws with this exact message.
            mapper.getDataBinder(new FrameLayout(app), R.layout.main);
            throw new AssertionError("untagged root bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        View result = inflater.inflate(R.layout.result, null);
        try {
            // A root tagged for another layout throws IllegalArgumentException, naming the
            // requested layout and the tag it received.
            mapper.getDataBinder(result, R.layout.main);
            throw new AssertionError("wrong tag bound");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for main is invalid. Received: layout/result_0", expected.getMessage());
        }

        // The array form returns null for an empty array and, unlike the single-view form, also
        // for a view tagged for another layout.
        assertNull(mapper.getDataBinder(new View[0], R.layout.main));
        assertNull(mapper.getDataBinder(new View[]{result}, R.layout.main));
        assertNull(mapper.getDataBinder(new View[]{new FrameLayout(app)}, R.layout.frame_list_item));
        try {
            // An untagged view for a handled id throws the same message as in the single-view
            // form.
            mapper.getDataBinder(new View[]{new FrameLayout(app)}, R.layout.main);
            throw new AssertionError("untagged views bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }
}
