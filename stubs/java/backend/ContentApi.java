// Stand-in for the content back end (FAQ, glossary, quizzes, news), used by the tests and the start:
// GET /content/faq, /content/glossary, /content/quizz and /content/posts answer bare JSON arrays of
// WordPress-REST-like items, as the FAQItem, GlossaryItem, QuizzItem and NewsItem mappers read them.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.Json.arr;
import static backend.Json.obj;

/**
 * Items carry {@code id}, {@code date} (ISO date-time), {@code link}, {@code title.rendered}; FAQ
 * items add {@code pure_taxonomies} with {@code client} and {@code faq-category}, news items add
 * {@code modified} and {@code pure_taxonomies} with {@code categories}. A category is
 * {@code {name, slug (int), parent (0 = top level), order (an integer string)}}.
 */
final class ContentApi {

    private static final LocalDateTime NOW = LocalDateTime.now().withNano(0);
    private static final ObjectNode CLIENT = category("Members", 7, "1");

    private final ArrayNode faq = arr();
    private final ArrayNode glossary = arr();
    private final ArrayNode quizz = arr();
    private final ArrayNode posts = arr();

    ContentApi() {
        ObjectNode refunds = category("Refunds", 11, "1");
        ObjectNode account = category("My account", 12, "2");
        ObjectNode care = category("Care abroad", 13, "3");
        faqItem(1, "How do I send a claim?", refunds);
        faqItem(2, "When will I be refunded?", refunds);
        faqItem(3, "Which documents must I keep?", refunds);
        faqItem(4, "How do I change my password?", account);
        faqItem(5, "How do I update my bank details?", account);
        faqItem(6, "How do I find a doctor abroad?", care);

        item(glossary, 101, "Direct billing: the insurer pays the provider directly, you pay nothing upfront.", null);
        item(glossary, 102, "Deductible: the part of the costs you pay before the insurer pays.", null);
        item(glossary, 103, "Prior agreement: approval needed from the insurer before some treatments.", null);
        item(glossary, 104, "Statement: document listing the refunds paid on a given date.", null);
        item(glossary, 105, "Third-party payment card: card showing your rights, accepted by partner providers.", null);
        item(glossary, 106, "Beneficiary: any person covered by your contract.", null);

        item(quizz, 201, "Are you sun smart?", null);
        item(quizz, 202, "Travel vaccines", null);
        item(quizz, 203, "Sleep well", null);

        ObjectNode tips = category("Health tips", 21, "1");
        ObjectNode travel = category("Travel", 22, "2");
        ObjectNode news = category("News", 23, "3");
        post(301, "Staying healthy in hot climates", 2, tips);
        post(302, "Vaccines before you travel", 5, travel, tips);
        post(303, "New partner hospitals in Singapore", 9, news);
        post(304, "Jet lag: five tips", 14, tips);
    }

    /** The array for {@code /content/<name>}, or null for an unknown name. */
    ArrayNode get(String name) {
        switch (name) {
            case "faq": return faq;
            case "glossary": return glossary;
            case "quizz": return quizz;
            case "posts": return posts;
            default: return null;
        }
    }

    /**
     * The HTML page at {@code /content/pages/<name>}: the terms of use, the showcase, or an item's
     * own page ({@code <list>/<id>}, the item's {@code link}); null for an unknown name.
     */
    String page(String name) {
        switch (name) {
            case "cgu-member": return html("Terms of use for members", "These terms apply to the members' services of the app.");
            case "cgu-public": return html("Terms of use", "These terms apply to everyone using the app.");
            case "showcase": return html("Discover the app", "Refunds, e-claims, care network and your health book, in one app.");
            default:
                for (JsonNode item : all()) {
                    if (name.equals(item.get("link").asText().substring("pages/".length()))) {
                        return html(item.get("title").get("rendered").asText(), "");
                    }
                }
                return null;
        }
    }

    private List<JsonNode> all() {
        List<JsonNode> items = new ArrayList<>();
        for (ArrayNode list : new ArrayNode[] {faq, glossary, quizz, posts}) {
            list.forEach(items::add);
        }
        return items;
    }

    private static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    private static ObjectNode category(String name, int slug, String order) {
        // In WordPress a term's slug is a string; this stub puts an int there, as its class
        // comment states.
        return obj("name", name, "slug", slug, "parent", 0L, "order", order);
    }

    private ObjectNode item(ArrayNode list, long id, String title, LocalDateTime date) {
        LocalDateTime when = date != null ? date : NOW.minusDays(30 + id % 100);
        String kind = list == faq ? "faq" : list == glossary ? "glossary" : list == quizz ? "quizz" : "posts";
        // WordPress gives link as the item's full permalink URL; this stub gives a path relative
        // to /content/, such as pages/faq/1, which page() matches after cutting the pages/ prefix.
        ObjectNode item = obj("id", id, "date", when, "link", "pages/" + kind + "/" + id, "title", obj("rendered", title));
        list.add(item);
        return item;
    }

    private void faqItem(long id, String question, ObjectNode category) {
        item(faq, id, question, null).set("pure_taxonomies", obj("client", arr(CLIENT), "faq-category", arr(category)));
    }

    private void post(long id, String title, int daysAgo, ObjectNode... categories) {
        ObjectNode item = item(posts, id, title, NOW.minusDays(daysAgo));
        item.set("modified", item.get("date"));
        item.set("pure_taxonomies", obj("categories", arr((Object[]) categories)));
    }
}
