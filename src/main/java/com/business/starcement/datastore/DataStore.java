/*
 * Holds one in-memory copy of engineers, categories, recommendations, liftings, contents, events
 * and products for the whole process, each in a HashMap keyed by the item's id. Each add method
 * replaces a whole collection: it clears the map and then inserts the given list, so a call with
 * null or an empty list leaves that collection empty. Getters copy the map's values into a new
 * ArrayList, ordered by hashing rather than by the order items were added. Events and products can
 * also be fetched one at a time by id.
 */
package com.business.starcement.datastore;

import com.business.starcement.model.CategoryMaster;
import com.business.starcement.model.ContentMaster;
import com.business.starcement.model.Engineer;
import com.business.starcement.model.EventMaster;
import com.business.starcement.model.ProductMaster;
import com.business.starcement.model.RecommLifting;
import com.business.starcement.model.RecommendationMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataStore {
    /**
     * Created lazily by getInstance; the constructor is private, so no other instance can exist.
     */
    private static DataStore instance;
    private HashMap<String, Engineer> m_engineer = new HashMap<String, Engineer>();
    private HashMap<String, CategoryMaster> m_category = new HashMap<String, CategoryMaster>();
    private HashMap<String, RecommendationMaster> m_recommendation = new HashMap<String, RecommendationMaster>();
    private HashMap<String, ContentMaster> m_content = new HashMap<String, ContentMaster>();
    private HashMap<String, EventMaster> m_events = new HashMap<String, EventMaster>();
    private HashMap<String, ProductMaster> m_product = new HashMap<String, ProductMaster>();
    private HashMap<String, RecommLifting> m_lifting = new HashMap<String, RecommLifting>();
    public static boolean DESC = false;

    private DataStore() {

    }


    /**
     * Synchronized so that two threads making the first call at the same time still share one
     * instance; later calls return the stored one.
     */
    public static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }
    public void addEngineer(List<Engineer> lst_engineer) {
        // Clearing first means this replaces instead of merging: adding [A, B] and then [C] leaves
        // only C.
        m_engineer.clear();
        if (lst_engineer != null && lst_engineer.size() > 0) {
            for (Engineer engineer : lst_engineer) {
                // With duplicate ids the later engineer overwrites the earlier one, so ids "1",
                // "2", "1" give two entries and keep the second "1".
                m_engineer.put(engineer.getId(), engineer);
            }
        }
    }
    /**
     * A new list on each call, so adding to or removing from it leaves the store unchanged, though
     * the Engineer objects themselves are shared.
     */
    public List<Engineer> getEngineer() {
        List<Engineer> engineers = new ArrayList<>();
        engineers.addAll(m_engineer.values());
        return engineers;

    }
    public void addCategory(List<CategoryMaster> lst_category) {
        m_category.clear();
        if (lst_category != null && lst_category.size() > 0) {
            for (CategoryMaster category : lst_category) {
                m_category.put(category.getId(), category);
            }
        }
    }
    /**
     * Order follows HashMap iteration, so a caller that needs a fixed order, such as a hint entry
     * at index 0, must arrange it after this call.
     */
    public List<CategoryMaster> getAllCategory() {
        List<CategoryMaster> categories = new ArrayList<>();
        categories.addAll(m_category.values());
        return categories;
    }
    public void addRecommendation(List<RecommendationMaster> lst_recommendation) {
        m_recommendation.clear();
        if (lst_recommendation != null && lst_recommendation.size() > 0) {
            for (RecommendationMaster recommendation : lst_recommendation) {
                // Keyed by rec_id, so two recommendations with the same rec_id keep only the later
                // one.
                m_recommendation.put(recommendation.getRec_id(), recommendation);
            }
        }
    }
    public List<RecommendationMaster> getAllRecommendation() {
        List<RecommendationMaster> recommendations = new ArrayList<>();
        recommendations.addAll(m_recommendation.values());
        return recommendations;
    }


    public void addRecommLifting(List<RecommLifting> lst_lifting) {
        m_lifting.clear();
        if (lst_lifting != null && lst_lifting.size() > 0) {
            for (RecommLifting lifting : lst_lifting) {
                // Same replace-then-insert rule as the other add methods; the liftings are keyed
                // by their own id.
                m_lifting.put(lifting.getId(), lifting);
            }
        }
    }
    public List<RecommLifting> getAllRecommLifting() {
        List<RecommLifting> liftings = new ArrayList<>();
        liftings.addAll(m_lifting.values());
        return liftings;
    }

    public void addContent(List<ContentMaster> lst_content) {
        m_content.clear();
        if (lst_content != null && lst_content.size() > 0) {
            for (ContentMaster content : lst_content) {
                // Contents are keyed by id; a repeated id keeps the last one in the list.
                m_content.put(content.getId(), content);
            }
        }
    }
    public List<ContentMaster> getContent() {
        List<ContentMaster> contents = new ArrayList<>();
        contents.addAll(m_content.values());
        return contents;
    }

    public void addAllEvents(List<EventMaster> lst_event) {
        m_events.clear();
        if (lst_event != null && lst_event.size() > 0) {
            for (EventMaster event : lst_event) {
                m_events.put(event.getId(), event);
            }
        }
    }
    public List<EventMaster> getAllEvents() {
        List<EventMaster> events = new ArrayList<>();
        events.addAll(m_events.values());
        return events;
    }
    /**
     * Returns null when no event with that id was given in the latest addAllEvents call.
     */
    public EventMaster getEventByID(String eventID) {
        EventMaster event=null;
        if (m_events.containsKey(eventID)) {
            event= m_events.get(eventID);
        }

        return event;
    }


    public void addAllProducts(List<ProductMaster> lst_product) {
        m_product.clear();
        if (lst_product != null && lst_product.size() > 0) {
            for (ProductMaster product : lst_product) {
                m_product.put(product.getId(), product);
            }
        }
    }
    public List<ProductMaster> getAllProducts() {
        List<ProductMaster> products = new ArrayList<>();
        products.addAll(m_product.values());
        return products;
    }
    /**
     * Returns null when the id is absent, which includes any call made before addAllProducts or
     * after it is given an empty list.
     */
    public ProductMaster getProductByID(String productID) {
        ProductMaster product=null;
        if (m_product.containsKey(productID)) {
            product= m_product.get(productID);
        }

        return product;
    }

}
