// Stand-in for the notifications library's background job: work, post-processing, completion.
package me.carda.awesome_notifications.core.threads;

import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;

public abstract class NotificationThread {
    public abstract Object doInBackground() throws Exception;

    public abstract Object onPostExecute(Object result) throws AwesomeNotificationsException;

    public abstract void whenComplete(Object result, AwesomeNotificationsException error) throws AwesomeNotificationsException;
}
