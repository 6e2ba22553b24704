package at.bluesource.choicesdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Stand-in for the map SDK's map fragment (ChoiceSDK over Google or Huawei maps, hosts that do not
 * run here): a plain view that draws the markers it is given as dots around the last one, on a
 * grid. It reports its view once created, as a map reports that it is ready.
 */
public class PlainMapFragment extends Fragment {

    private final BehaviorSubject<PlainMapView> ready = BehaviorSubject.create();

    public Observable<PlainMapView> mapReady() {
        return ready;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainMapView view = new PlainMapView(inflater.getContext());
        ready.onNext(view);
        return view;
    }

    /** The map: markers by latitude and longitude, about 20 km across the view's width. */
    public static class PlainMapView extends View {
        private final List<double[]> markers = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PlainMapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(222, 236, 214));
        }

        public void addMarker(double latitude, double longitude) {
            markers.add(new double[]{latitude, longitude});
            invalidate();
        }

        public List<double[]> getMarkers() {
            return markers;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(Color.rgb(190, 190, 190));
            for (int x = 0; x < getWidth(); x += 40) canvas.drawLine(x, 0, x, getHeight(), paint);
            for (int y = 0; y < getHeight(); y += 40) canvas.drawLine(0, y, getWidth(), y, paint);
            if (markers.isEmpty()) return;
            double[] center = markers.get(markers.size() - 1);
            double scale = getWidth() / 0.2;
            paint.setColor(Color.rgb(213, 43, 30));
            for (double[] marker : markers) {
                float x = (float) (getWidth() / 2f + (marker[1] - center[1]) * scale);
                float y = (float) (getHeight() / 2f - (marker[0] - center[0]) * scale);
                canvas.drawCircle(x, y, 14, paint);
            }
        }
    }
}
