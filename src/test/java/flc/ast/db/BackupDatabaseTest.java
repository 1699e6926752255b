/*
 * Round-trips each of the seven backup kinds through its database helper: insert two beans, read
 * all of them back, delete one, and read again. Beans are compared as JSON from
 * JsonConverters.gson, so every field is compared without each bean needing an equals. The generic
 * check takes the helper's insert, getAll and delete as method references, so one body serves
 * every kind.
 */
package flc.ast.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BackupDatabaseTest {

    /**
     * For each kind, two beans saved through its helper come back with all their fields (a null
     * list stays null), and deleting the first leaves only the second.
     */
    @Test
    public void eachKindStoresItsBeansAndDeletesOnlyTheGivenRows() {
        // One shared list of two entries fills the tellBeanList of several kinds.
        List<TellBean> tells = Arrays.asList(new TellBean("10086", "hello"), new TellBean("10010", "bye"));

        // Each pair fills different fields and leaves the rest null, so both set and unset values
        // must survive storage.
        AudioBean audio1 = new AudioBean(), audio2 = new AudioBean();
        audio1.title = "songs";
        audio1.audioList = Arrays.asList("/music/a.mp3", "/music/b.mp3");
        check(audio1, audio2, AudioDbHelper::insert, AudioDbHelper::getAll, AudioDbHelper::delete);

        DocBean doc1 = new DocBean(), doc2 = new DocBean();
        doc1.title = "docs";
        doc2.docList = Collections.singletonList("/doc/c.pdf");
        check(doc1, doc2, DocDbHelper::insert, DocDbHelper::getAll, DocDbHelper::delete);

        ContactsBean contacts1 = new ContactsBean(), contacts2 = new ContactsBean();
        contacts1.title = "contacts";
        contacts1.tellBeanList = tells;
        check(contacts1, contacts2, ContactsDbHelper::insert, ContactsDbHelper::getAll, ContactsDbHelper::delete);

        ContactsRecordBean record1 = new ContactsRecordBean(), record2 = new ContactsRecordBean();
        record1.title = "records";
        record2.tellBeanList = tells;
        check(record1, record2, ContactsRecordDbHelper::insert, ContactsRecordDbHelper::getAll, ContactsRecordDbHelper::delete);

        MessagesBean messages1 = new MessagesBean(), messages2 = new MessagesBean();
        messages1.title = "sms";
        messages1.tellBeanList = tells;
        check(messages1, messages2, MessagesDbHelper::insert, MessagesDbHelper::getAll, MessagesDbHelper::delete);

        PhotoBean photo1 = new PhotoBean(), photo2 = new PhotoBean();
        photo1.path = "/pic/1.jpg";
        check(photo1, photo2, PhotoDbHelper::insert, PhotoDbHelper::getAll, PhotoDbHelper::delete);

        VideoBean video1 = new VideoBean(), video2 = new VideoBean();
        video2.path = "/video/2.mp4";
        check(video1, video2, VideoDbHelper::insert, VideoDbHelper::getAll, VideoDbHelper::delete);
    }

    private static <T extends BackupBean> void check(T first, T second, Consumer<T> insert,
                                                     Supplier<List<T>> getAll, Consumer<List<T>> delete) {
        // Distinct creation times, 1000 then 2000; the index checks expect getAll to return rows
        // in insert order.
        first.createTime = 1000L;
        second.createTime = 2000L;
        insert.accept(first);
        insert.accept(second);
        List<T> saved = getAll.get();
        assertEquals(2, saved.size());
        // Ids are generated on insert; every other field must come back as it was saved.
        first.id = saved.get(0).id;
        second.id = saved.get(1).id;
        assertEquals(json(first), json(saved.get(0)));
        assertEquals(json(second), json(saved.get(1)));

        // delete takes a list; passing only the first row must leave the second row unchanged.
        delete.accept(Collections.singletonList(saved.get(0)));
        List<T> left = getAll.get();
        assertEquals(1, left.size());
        assertEquals(json(second), json(left.get(0)));
    }

    /**
     * Serialises with the app's own Gson instance, so the field names and null handling match
     * stored data.
     */
    private static String json(BackupBean bean) {
        return JsonConverters.gson.toJson(bean);
    }
}
