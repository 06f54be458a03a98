package dl.weather;

import dl.n8.l;
import dl.n8.o;
import dl.n8.p;
import dl.p8.a;

 /**
  * Stateless transformer; create() returns a new instance for each element type.
  */
 public class ScheduleTransformer<T> implements p<T, T> {
    public static <T> ScheduleTransformer<T> create() {
        return new ScheduleTransformer<>();
    }

    @Override
    public o<T> a(l<T> upstream) {
        return upstream.b(dl.i9.a.b())
                .c(dl.i9.a.b())
                .a(a.a());
    }
}
