/*
 * Turns a JSON object whose "list" array holds article entries into Article2 objects, copying
 * category, content, id and update time as strings. Article2 fields are filled only through its
 * package-level static setters, which the parser calls once per entry.
 */
package app.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListParser {

    public static List<Article2> parseArticles(String body) {
        final List<Article2> articles = new ArrayList<>();
        try {
            final JSONObject j = new JSONObject(body);
            // getJSONArray throws if "list" is absent or not an array, and the catch then leaves
            // the result empty.
            final JSONArray array = j.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                Article2 article = new Article2();
                final JSONObject o = array.getJSONObject(i);
                // optString yields an empty string, not null, for a missing key.
                Article2.setCategory(article, o.optString("cat"));
                Article2.setContent(article, o.optString("content"));
                Article2.setId(article, o.optString("id"));
                Article2.setUpdateAt(article, o.optString("update_at"));
                articles.add(article);
            }
        } catch (JSONException e) {
            // A failure partway through stops parsing, but articles added before it are still
            // returned.
            e.printStackTrace();
        }
        return articles;
    }

    public static class Article2 {
        private String id;
        private String category;
        private String summary;
        private String content;
        private String updateAt;

        static void setCategory(Article2 article, String category) {
            article.category = category;
        }

        static void setContent(Article2 article, String content) {
            article.content = content;
        }

        static void setId(Article2 article, String id) {
            article.id = id;
        }

        static void setUpdateAt(Article2 article, String updateAt) {
            article.updateAt = updateAt;
        }


        public String getContent() {
            return content;
        }

        public String getSummary() {
            return summary;
        }
    }
}
